/*
 * Draws one of five Compose bodies for the home and verify-email screens, emitting layout nodes
 * straight through the Composer passed to invoke. Those bodies are a coloured label, an
 * update-required card, the verify-email form, a clickable list of entries and a search field
 * decoration. Each instance holds two captured values whose types depend on kind; invoke casts
 * them on every call, so a capture of the wrong type fails only when that body composes. Every
 * emitted layout node follows the same order: start a reusable node, create or reuse it, set
 * measure policy, locals, key hash and modifier, emit children, then endNode.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package pridanix.tv.ui.screens.home.compose

import androidx.compose.foundation.layout.PaddingValues as InsetValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder as PathNodes
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.compose3.ComposeSupportNodes
import com.dordarix.vpn.ui.util.padding
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet

import actions.BoundAction
import app.ui.util.TextAlignment
import pridanix.tv.ui.components.TextLambda
import app.ui.util.ArgumentErrors
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsHistoryActionInvoker
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsHistoryEventDispatcher
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailComposables
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.UIState as VerifyEmailUiState
import app.util4.ComposableLambdaCache as LambdaMemo
import ui.content.ClearLambdas
import entries.EntryRow
import events.EventForwarder
import functions.ActionCallback
import functions.ActionFunction
import functions.ComposableFunction
import functions.ComposableFunction3
import app.ui.screens.ScreenComposables
import app.ids.DrawableResources
import app.ids.StringIds2
import app.util4.Arrangements
import app.util4.BoxLayout
import app.util4.ColumnLayout
import app.util4.LayoutHelpers
import app.util4.NodeUpdates
import app.util4.RowLayout
import app.util4.Sizes as SizeModifiers
import app.util4.WeightModifier
import model.ListEntry
import app.util4.Shapes as Corners
import app.theme.ColorCollection
import app.theme.FixedPalette
import app.theme.ThemeLocals
import app.typography.TypographyStyles

// Composable lambda bodies shared by several call sites; [kind] selects which body runs.
class HomeScreenLambda : ComposableFunction3 {
    /**
     * Picks the body invoke runs: 0 the label, 1 the update-required card, 2 the verify-email
     * form, 3 the entry list, and any other value the search field decoration.
     */
    @JvmField
    val kind: Int

    /**
     * Per kind, firstCapture is read as a String label (0), the update ActionFunction (1), a
     * VerifyEmailUiState (2), a List<ListEntry> (3) or the query String (others); secondCapture is
     * a State holding a Color (0), the exit ActionFunction (1), the event ActionCallback (2 and 3)
     * or the clear Function0 (others).
     */
    @JvmField
    val firstCapture: Any?

    @JvmField
    val secondCapture: Any?

    constructor(firstCapture: VerifyEmailUiState, secondCapture: ActionCallback) {
        // Fixes kind at 2, so an instance built here always composes the verify-email form with
        // the state and event callback it was given.
        kind = 2
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * General form for any kind; nothing checks that the captures match what that kind's branch
     * casts them to.
     */
    constructor(firstCapture: Any?, kind: Int, secondCapture: Any?) {
        this.kind = kind
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * Always returns Unit, and the UI goes through composerArg. changedArg must be
     * a Number. content is read only by kind 2, as InsetValues, and by the default branch, as
     * ComposableFunction.
     */
    override fun invoke(content: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Used as the base modifier by the entry list and the search decoration, which have no
        // modifier of their own.
        val modifierCompanion = Modifier
        // Every branch returns this same Unit, including the early returns when composition is
        // skipped.
        val result = Unit
        val second = secondCapture
        val first = firstCapture
        when (kind) {
            // Surface label
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skips the body only when the changed bits ask for it and the composer is
                // skipping: changed 16 gives 16 and 0x11 = 16, so the group may be skipped, while
                // changed 17 gives 17 and composes.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return result
                    }
                }
                val style = TypographyStyles.medium16x22
                // The State is read here during composition, so the label colour follows that
                // state; Color.value is unsigned, so toLong keeps its packed bits for tvText.
                val color = ((second as State<*>).value as Color).value.toLong()
                val modifier = padding(SizeModifiers.fillMaxWidth, 16f, 10f, 0)
                val align = TextAlignment(3)
                // The label text is firstCapture; the trailing integers are flag arguments that
                // tvText itself reads.
                HomeTexts.tvText(first as String, modifier, color, 0L, null, null, null, 0L, null, align, 0L, 0, false, 0, 0, null, style, composer, 48,
                    1572864, 65016)
                return result
            }
            // Update-required card
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return result
                    }
                }
                // The card is a centred column whose children appear in order: title, message, a
                // nested column of two buttons, then the footer hint.
                val companion = Modifier
                val colorsLocal = ThemeLocals.LocalColors
                val composerImpl = composer as Composer
                // The popup background colour comes from LocalColors and gets a rectangle shape,
                // then the padding helper adds 28 on top of it.
                val cardModifier = padding(HomeModifiers.background(companion, (composerImpl.consume(colorsLocal) as ColorCollection).backgroundPopupBackground,
                    RectangleShape), 28f)
                val centerHorizontally = Alignment.CenterHorizontally
                val top = Arrangements.top
                // Children are stacked from the top and centred horizontally inside the card.
                val columnPolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composerImpl, 48)
                val hash = composerImpl.compositeKeyHashCode.hashCode()
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(cardModifier)
                // The same node factory is used again for the nested button column further down.
                val nodeFactory = ComposeSupportNodes.constructor()
                // This reusable node stays open until the final endNode of this branch, so every
                // child emitted below becomes part of the card.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeSupportNodes.setMeasurePolicy()
                // Measure policy, composition locals and modifier go through updaterSet, while the
                // key hash goes through updaterInit and updaterReconcile; the nested nodes use the
                // same setters in the same order.
                updaterSet(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeSupportNodes.setResolvedCompositionLocals()
                updaterSet(composerImpl, locals, setLocals)
                val setHash = ComposeSupportNodes.setCompositeKeyHash()
                updaterInit(composerImpl, hash, setHash)
                val nodeInit = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
                updaterReconcile(composerImpl, nodeInit)
                val setModifier = ComposeSupportNodes.setModifier()
                updaterSet(composerImpl, materialized, setModifier)
                val title = ComposeSupportNodes.stringResource(composerImpl, StringIds2.update_required_title)
                val titleStyle = TypographyStyles.medium24x32
                HomeTexts.text(title, null, (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsPrimaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 0, 1572864, 65530)
                // One 12-unit gap is reused after the title, between the two buttons and before
                // the hint.
                val gap = 12f
                LayoutHelpers.spacer(composerImpl, SizeModifiers.height(companion, gap))
                val message = ComposeSupportNodes.stringResource(composerImpl, StringIds2.update_required_message)
                val bodyStyle = TypographyStyles.book16x22
                HomeTexts.text(message, null, (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsPrimaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, bodyStyle, composerImpl, 0, 1572864, 65530)
                LayoutHelpers.spacer(composerImpl, SizeModifiers.height(companion, 20f))
                val fillWidth = SizeModifiers.fillMaxWidth
                // The buttons sit in their own full-width column aligned to the start, unlike the
                // centred card.
                val buttonsPolicy = ColumnLayout.measurePolicy(top, Alignment.Start, composerImpl, 0)
                val buttonsHash = composerImpl.compositeKeyHashCode.hashCode()
                val buttonsLocals = composerImpl.currentCompositionLocalMap
                val buttonsModifier = composerImpl.materialize(fillWidth)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, buttonsPolicy, setMeasurePolicy)
                updaterSet(composerImpl, buttonsLocals, setLocals)
                // For a nested node, NodeUpdates.applyKeyHash takes the key hash and reconcile
                // steps in one call, given the same setHash and nodeInit used for the outer card.
                NodeUpdates.applyKeyHash(buttonsHash, composerImpl, setHash, composerImpl, nodeInit)
                updaterSet(composerImpl, buttonsModifier, setModifier)
                // The update button runs firstCapture when clicked.
                HomeButtons.actionButton(ComposeSupportNodes.stringResource(composerImpl, StringIds2.update), first as ActionFunction, fillWidth, false, false, false,
                    false, 0L, 0L, 0L, 0L, 0L, null, 0.0f, composerImpl, 384, 0, 16376)
                LayoutHelpers.spacer(composerImpl, SizeModifiers.height(companion, gap))
                val exitLabel = ComposeSupportNodes.stringResource(composerImpl, StringIds2.exit)
                // The exit button has a transparent container, and its other colours are taken
                // from the theme's red text colour.
                val transparent = Color.Transparent.value.toLong()
                val exitColor = (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsTextRed
                val exitColorAgain = (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsTextRed
                // The exit button runs secondCapture; the red colour is read from LocalColors
                // twice and passed in two argument slots.
                HomeButtons.actionButton(exitLabel, second as ActionFunction, fillWidth, false, false, false, false, transparent, 0L, exitColor,
                    0L, exitColorAgain, null, 1f, composerImpl, 12583296, 3072, 5496)
                // Closes the button column, so the spacer and hint below are children of the card
                // again.
                composerImpl.endNode()
                LayoutHelpers.spacer(composerImpl, SizeModifiers.height(companion, gap))
                val hint = ComposeSupportNodes.stringResource(composerImpl, StringIds2.update_required_footer_hint)
                val hintColor = (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsSecondaryText
                HomeTexts.text(hint, padding(companion, 0f, 8f, 0f, 0f, 13), hintColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, bodyStyle, composerImpl, 48, 1572864, 65528)
                // Closes the card column opened above; a missing endNode here would leave later
                // siblings nested inside the card.
                composerImpl.endNode()
                return result
            }
            // Verify-email screen content
            2 -> {
                // Here content is the inset padding handed to this body, and it is applied to the
                // whole form.
                val innerPadding = content as InsetValues
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Padding changes are checked only when bits 1 and 2 of changed are clear. For
                // example, changed 16 with unchanged padding becomes 18, and 18 and 0x13 = 18
                // allows skipping; changed padding gives 20, which composes.
                if (((if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(innerPadding)) 4 else 2)
                        else changed) and 0x13) == 18) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return result
                    }
                }
                // The form fills the available size inside the insets and then gets 16 units of
                // horizontal padding.
                val fillModifier = SizeModifiers.fillMaxSize.padding(innerPadding)
                val horizontal = 16f
                val paddedModifier = padding(fillModifier, horizontal, 0.0f, 2)
                val centerHorizontally = Alignment.CenterHorizontally
                val top = Arrangements.top
                // Children are centred horizontally and stacked from the top; the weighted spacer
                // further down pushes the buttons to the bottom.
                val columnPolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composer, 48)
                val composerImpl = composer as Composer
                val hash = composerImpl.compositeKeyHashCode.hashCode()
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize(paddedModifier)
                val nodeFactory = ComposeSupportNodes.constructor()
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeSupportNodes.setMeasurePolicy()
                updaterSet(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeSupportNodes.setResolvedCompositionLocals()
                updaterSet(composer, locals, setLocals)
                val setHash = ComposeSupportNodes.setCompositeKeyHash()
                updaterInit(composer, hash, setHash)
                val nodeInit = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
                updaterReconcile(composer, nodeInit)
                val setModifier = ComposeSupportNodes.setModifier()
                updaterSet(composer, materialized, setModifier)
                val illustration = ComposeSupportNodes.painterResource(DrawableResources.ic_contact_us, composer, 0)
                val companion = Modifier
                // The illustration is sized to 220 and then padded with the same 16 units used for
                // the form's sides.
                HomeImages.image(illustration, null, padding(SizeModifiers.size(companion, 220f), 0.0f, horizontal, 1), null, null, 0.0f,
                    null, composer, 440, 120)
                val heading = ComposeSupportNodes.stringResource(composer, StringIds2.verify_your_email)
                val headingStyle = HomeTheme.typography(composer).headlineSmall
                val headingWeight = FontWeight.SemiBold
                val spacing = 8f
                // The heading uses semi-bold weight over the theme's headlineSmall style and has 8
                // units of padding from the padding helper.
                HomeTexts.text(heading, padding(companion, 0.0f, 0.0f, 0.0f, spacing, 7), 0L, 0L, null, headingWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, headingStyle, composer, 196656, 0, 65500)
                val instructionsId = StringIds2.enter_the_verification_code_we_ve_sent_to_the_code_is_valid_for_30_min
                // The one format argument is the email held in the state, so the instructions
                // always name the address the code was sent to.
                val formatArgs = arrayOfNulls<Any>(1)
                val state = first as VerifyEmailUiState
                formatArgs[0] = state.email
                val instructions = HomeTheme.stringResource(instructionsId, formatArgs, composer)
                val instructionsStyle = HomeTheme.typography(composer).bodyLarge
                val mutedColor = HomeTheme.colors(composer).onSurfaceVariant
                HomeTexts.text(instructions, padding(companion, 0.0f, 0.0f, 0.0f, 24f, 7), mutedColor, 0L, null, null, null, 0L, null, TextAlignment(3), 0L,
                    0, false, 0, 0, null, instructionsStyle, composer, 48, 0, 65016)
                // The replace group wraps the conditional supporting text, so slot positions after
                // it stay the same whether or not an error message is present.
                composerImpl.startReplaceGroup(-281408505)
                val errorMessage = state.errorMessage
                // With no error message no supporting text is passed, and the field shows none;
                // otherwise the message is wrapped in a memoised TextLambda.
                val supportingText = if (errorMessage == null) null
                        else LambdaMemo.remember(1437095679, TextLambda(errorMessage, 1), composer)
                composerImpl.endReplaceGroup()
                val fillWidth = SizeModifiers.fillMaxWidth
                val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                // The remembered callback is rebuilt only when onEvent differs from the last
                // composition or when no value is stored yet, which Composer.Empty marks on the
                // first pass.
                composerImpl.startReplaceGroup(5004770)
                val onEvent = second as ActionCallback
                val eventChanged = composerImpl.changed(onEvent)
                var onValueChange = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (eventChanged || onValueChange === empty) {
                    onValueChange = EventForwarder(onEvent, 18)
                    composerImpl.updateRememberedValue(onValueChange)
                }
                val onValueChangeCallback = onValueChange as ActionCallback
                composerImpl.endReplaceGroup()
                val label = VerifyEmailComposables.ENTER_CODE_LAMBDA
                val code = state.verificationCode
                // The field shows the state's verification code, takes its error flag from
                // state.isError, and opens a number keyboard.
                HomeFields.outlinedTextField(code, onValueChangeCallback, fillWidth, false, false, null, label, null, null, null, null, null, supportingText, state.isError, null, keyboardOptions, null,
                        true, 0, 0, null, null, null, composer, 1573248, 12779520, 0, 8212408)
                composerImpl.startReplaceGroup(-281397397)
                // The confirmation row with the check icon and spam hint appears only while the
                // state reports no error.
                if (!state.isError) {
                    val rowModifier = padding(fillWidth, 0.0f, horizontal, 0.0f, 0.0f, 13)
                    val centerVertically = Alignment.CenterVertically
                    // The row keeps items at the start and centres them vertically, so the icon
                    // lines up with the two text lines.
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowHash = composerImpl.compositeKeyHashCode.hashCode()
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    updaterSet(composer, rowPolicy, setMeasurePolicy)
                    updaterSet(composer, rowLocals, setLocals)
                    NodeUpdates.applyKeyHash(rowHash, composer, setHash, composer, nodeInit)
                    updaterSet(composer, rowMaterialized, setModifier)
                    // The check-circle icon is built once and cached.
                    var checkIcon = ScreenComposables.checkCircle
                    // The icon lives in a shared static field, so the first composition that
                    // reaches this point builds it and every later one, in any instance, reuses
                    // it.
                    if (checkIcon == null) {
                        val builder = ImageVector.Builder("Filled.CheckCircle",
                                24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                        val fill = SolidColor(Color.Black)
                        val path = PathNodes()
                        path.moveTo(12.0f, 2.0f)
                        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                        path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                        path.close()
                        path.moveTo(10.0f, 17.0f)
                        path.lineToRelative(-5.0f, -5.0f)
                        path.lineToRelative(1.41f, -1.41f)
                        path.lineTo(10.0f, 14.17f)
                        path.lineToRelative(7.59f, -7.59f)
                        path.lineTo(19.0f, 8.0f)
                        path.lineToRelative(-9.0f, 9.0f)
                        path.close()
                        builder.addPath(path.nodes, fill = fill)
                        checkIcon = builder.build()
                        ScreenComposables.checkCircle = checkIcon
                    }
                    val iconTint = HomeTheme.colors(composer).primary
                    // The icon is 20 units square and tinted with the theme's primary colour.
                    HomeImages.icon(checkIcon, null, SizeModifiers.size(companion, 20f), iconTint, composer, 432, 0)
                    // The two texts share a start-aligned column set 8 units from the icon by the
                    // padding helper.
                    val textsModifier = padding(companion, spacing, 0.0f, 0.0f, 0.0f, 14)
                    val textsPolicy = ColumnLayout.measurePolicy(top, Alignment.Start, composer, 0)
                    val textsHash = composerImpl.compositeKeyHashCode.hashCode()
                    val textsLocals = composerImpl.currentCompositionLocalMap
                    val textsMaterialized = composer.materialize(textsModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    updaterSet(composer, textsPolicy, setMeasurePolicy)
                    updaterSet(composer, textsLocals, setLocals)
                    NodeUpdates.applyKeyHash(textsHash, composer, setHash, composer, nodeInit)
                    updaterSet(composer, textsMaterialized, setModifier)
                    val sentLabel = ComposeSupportNodes.stringResource(composer, StringIds2.verification_code_sent)
                    val sentStyle = HomeTheme.typography(composer).bodyMedium
                    // The sent notice uses medium weight over bodyMedium; the spam hint below uses
                    // the muted onSurfaceVariant colour.
                    HomeTexts.text(sentLabel, null, 0L, 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, sentStyle, composer,
                            196608, 0, 65502)
                    val spamHint = ComposeSupportNodes.stringResource(composer, StringIds2.can_t_find_it_check_the_spam_folder_of_the_email_you_ve_entered)
                    val spamStyle = HomeTheme.typography(composer).bodySmall
                    HomeTexts.text(spamHint, null, HomeTheme.colors(composer).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, spamStyle, composer, 0, 0, 65530)
                    // The first endNode closes the text column, the second the row, and this order
                    // mirrors the two startReusableNode calls.
                    composerImpl.endNode()
                    composerImpl.endNode()
                }
                composerImpl.endReplaceGroup()
                // The spacer below gets a weight of 1.0, which passes this greater-than-zero
                // guard.
                if (!(1.0f > 0.0)) {
                    ArgumentErrors.raise("invalid weight; must be greater than zero")
                }
                // This weighted spacer takes the form's remaining height, which leaves the two
                // buttons at the bottom.
                LayoutHelpers.spacer(composer, WeightModifier(1.0f, true))
                val verifyLabel = ComposeSupportNodes.stringResource(composer, StringIds2.verify_email)
                composerImpl.startReplaceGroup(-1633490746)
                // The verify action captures both the state and onEvent, so it is rebuilt when
                // either changes and otherwise reused.
                val verifyChanged = composerImpl.changed(state) or composerImpl.changed(onEvent)
                var onVerify = composerImpl.rememberedValue()
                if (verifyChanged || onVerify === empty) {
                    onVerify = AlertsHistoryActionInvoker(state, onEvent)
                    composerImpl.updateRememberedValue(onVerify)
                }
                val onVerifyAction = onVerify as Function0<*>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-281345019)
                // Only the colours depend on the code. A non-empty code uses
                // FixedPalette.paletteColorTwo, and an empty one uses the scheme's r colour.
                // onVerifyAction is bound in both cases.
                val verifyContainer = if (code.length > 0) FixedPalette.paletteColorTwo else HomeTheme.colors(composer).surfaceVariant
                composerImpl.endReplaceGroup()
                val verifyContent: Long
                // The content colour follows the same test, giving onPrimary for a non-empty code
                // and onSurfaceVariant for an empty one. Each branch has its own replace group, so
                // the two theme reads keep separate slots.
                if (code.length > 0) {
                    composerImpl.startReplaceGroup(-281338372)
                    verifyContent = HomeTheme.colors(composer).onPrimary
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-281336541)
                    verifyContent = HomeTheme.colors(composer).onSurfaceVariant
                    composerImpl.endReplaceGroup()
                }
                // The verify button spans the width, with 8 units of padding from the padding
                // helper before the resend button.
                HomeButtons.filledButton(verifyLabel, onVerifyAction, verifyContainer, verifyContent, 0L, null, 0L,
                        padding(fillWidth, 0.0f, 0.0f, 0.0f, spacing, 7), composer, 12582912, 112)
                val resendLabel = ComposeSupportNodes.stringResource(composer, StringIds2.resend_code)
                composerImpl.startReplaceGroup(5004770)
                // The resend action depends only on onEvent, so it survives changes to the state.
                val resendChanged = composerImpl.changed(onEvent)
                var onResend = composerImpl.rememberedValue()
                if (resendChanged || onResend === empty) {
                    onResend = AlertsHistoryEventDispatcher(onEvent, 2)
                    composerImpl.updateRememberedValue(onResend)
                }
                val onResendAction = onResend as ActionFunction
                composerImpl.endReplaceGroup()
                // The resend button uses surface colours with an outline colour, setting it apart
                // from the verify button.
                HomeButtons.filledButton(resendLabel, onResendAction, HomeTheme.colors(composer).surface,
                        HomeTheme.colors(composer).onSurface, HomeTheme.colors(composer).outline, null, 0L,
                        fillWidth, composer, 12582912, 96)
                // Closes the form column opened at the start of this branch.
                composerImpl.endNode()
                return result
            }
            // Animated list of entries
            3 -> {
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // The list is a plain start-aligned column on the bare Modifier, with one row per
                // entry.
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignment.Start, composer, 0)
                val composerImpl = composer as Composer
                val hash = composerImpl.compositeKeyHashCode.hashCode()
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize(modifierCompanion)
                val nodeFactory = ComposeSupportNodes.constructor()
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composer, columnPolicy, ComposeSupportNodes.setMeasurePolicy())
                updaterSet(composer, locals, ComposeSupportNodes.setResolvedCompositionLocals())
                updaterInit(composer, hash, ComposeSupportNodes.setCompositeKeyHash())
                updaterReconcile(composer, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                updaterSet(composer, materialized, ComposeSupportNodes.setModifier())
                // This group wraps the whole loop, so an empty list emits the column with no rows.
                composerImpl.startReplaceGroup(1576999221)
                @Suppress("UNCHECKED_CAST")
                for (entry in first as List<ListEntry>) {
                    val label = entry.label
                    // Each pass opens its own group with the same key, so the remembered click
                    // action for the n-th entry is kept by its position in the list.
                    composerImpl.startReplaceGroup(-1633490746)
                    val onSelect = second as ActionCallback
                    // The action is rebuilt when the select callback or that entry changes, and it
                    // binds the entry so a click reports which one was chosen.
                    val entryChanged = composerImpl.changed(onSelect) or composerImpl.changed(entry)
                    var onClick = composerImpl.rememberedValue()
                    if (entryChanged || onClick === Composer.Empty) {
                        onClick = BoundAction(onSelect, 6, entry)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as ActionFunction
                    composerImpl.endReplaceGroup()
                    // Each row shows the entry's label and is made clickable with the bound
                    // action.
                    EntryRow.row(label, HomeModifiers.clickable(null, clickAction, modifierCompanion, false, 15), composer, 0)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                return result
            }
            // Search field decoration
            else -> {
                // Here content is the inner text field composable, which this decoration must
                // invoke exactly once to show the editable text.
                val innerTextField = content as Function2<Any?, Any?, Any?>
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                if ((changed and 6) == 0) {
                    // changedInstance compares the inner text field lambda by instance; an
                    // unchanged one adds 2, a changed one adds 4.
                    changed = changed or (if ((composer as Composer).changedInstance(innerTextField)) 4 else 2)
                }
                // With changed 18, 18 and 0x13 = 18, so the decoration may be skipped when the
                // composer allows it.
                if ((changed and 0x13) == 18) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return result
                    }
                }
                val fillWidth = SizeModifiers.fillMaxWidth
                val colorsLocal = ThemeLocals.LocalColors
                val composerImpl = composer as Composer
                // The row fills the width and has a rounded background of radius 12 in the
                // fillsSecondary colour, with 8 units of padding from the padding helper.
                val background = HomeModifiers.background(fillWidth, (composerImpl.consume(colorsLocal) as ColorCollection).fillsSecondary, Corners.rounded(12f))
                val padding = 8f
                val padded = padding(background, padding, 0.0f, 2)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composerImpl, 48)
                val hash = composerImpl.compositeKeyHashCode.hashCode()
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(padded)
                val nodeFactory = ComposeSupportNodes.constructor()
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeSupportNodes.setMeasurePolicy()
                updaterSet(composerImpl, rowPolicy, setMeasurePolicy)
                val setLocals = ComposeSupportNodes.setResolvedCompositionLocals()
                updaterSet(composerImpl, locals, setLocals)
                val setHash = ComposeSupportNodes.setCompositeKeyHash()
                updaterInit(composerImpl, hash, setHash)
                val nodeInit = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
                updaterReconcile(composerImpl, nodeInit)
                val setModifier = ComposeSupportNodes.setModifier()
                updaterSet(composerImpl, materialized, setModifier)
                val searchIcon = HomeImages.vectorResource(DrawableResources.ic_search, composerImpl, 6)
                // The search icon is tinted with a copy of the secondary text colour made with
                // 0.6f, and it gets a content description for accessibility.
                val iconTint = HomeTheme.copy(0.6f, (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsSecondaryText)
                HomeImages.icon(searchIcon, ComposeSupportNodes.stringResource(composerImpl, StringIds2.search_icon_content_description), null, iconTint, composerImpl, 0, 4)
                // An 8-unit spacer separates the icon from the text area, reusing the padding
                // value.
                LayoutHelpers.spacer(composerImpl, SizeModifiers.width(modifierCompanion, padding))
                if (!(1.0f > 0.0)) {
                    ArgumentErrors.raise("invalid weight; must be greater than zero")
                }
                // The weighted box takes the row's remaining width, so the clear button, when
                // shown, sits at the row's end.
                val weight = WeightModifier(1.0f, true)
                // The box aligns its content to the centre start, so the placeholder and the typed
                // text start at the same spot.
                val boxPolicy = BoxLayout.measurePolicy(Alignment.CenterStart, false)
                val boxHash = composerImpl.compositeKeyHashCode.hashCode()
                val boxLocals = composerImpl.currentCompositionLocalMap
                val boxModifier = composerImpl.materialize(weight)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                updaterSet(composerImpl, boxPolicy, setMeasurePolicy)
                updaterSet(composerImpl, boxLocals, setLocals)
                NodeUpdates.applyKeyHash(boxHash, composerImpl, setHash, composerImpl, nodeInit)
                updaterSet(composerImpl, boxModifier, setModifier)
                composerImpl.startReplaceGroup(902244880)
                val query = first as String
                // The placeholder shows only for an empty query; a query of three spaces has
                // length 3, so it shows neither the placeholder nor the clear button.
                if (query.length == 0) {
                    val placeholder = ComposeSupportNodes.stringResource(composerImpl, StringIds2.search)
                    val placeholderStyle = TypographyStyles.book16x22
                    HomeTexts.text(placeholder, null, HomeTheme.copy(0.6f, (composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsSecondaryText), 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, placeholderStyle, composerImpl, 0, 1572864, 65530)
                }
                composerImpl.endReplaceGroup()
                // Only bits 1 to 3 of changed go to the inner field, for example 18 and 0xe = 2,
                // which are the bits this body computed for that lambda.
                innerTextField.invoke(composerImpl, changed and 0xe)
                // Closes the weighted box, so the clear button is placed in the row after it
                // rather than inside it.
                composerImpl.endNode()
                composerImpl.startReplaceGroup(-1996641687)
                // Clear button only while the query has non-blank text.
                if (!query.isBlank()) {
                    val clearModifier = SizeModifiers.size(modifierCompanion, 24f)
                    val clearIcon = ClearLambdas.thirdContentLambda
                    // The clear button calls secondCapture and is 24 units square; its icon comes
                    // from ClearLambdas.
                    HomeButtons.iconButton(second as Function0<*>, clearModifier, false, null, null, clearIcon, composerImpl, 196656, 28)
                }
                composerImpl.endReplaceGroup()
                // Closes the outer row opened at the start of this branch.
                composerImpl.endNode()
                return result
            }
        }
    }
}
