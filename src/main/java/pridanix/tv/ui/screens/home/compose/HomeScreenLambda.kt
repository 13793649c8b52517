package pridanix.tv.ui.screens.home.compose

import androidx.compose.material3.X_2
import androidx.compose.material3.l1
import androidx.compose.material3.v0_2
import androidx.compose.runtime.Z_2
import androidx.compose.ui.graphics.B_2
import androidx.compose.ui.graphics.U_2
import androidx.tv.material3.l0_2

import actions.BoundAction
import align.TextAlignment
import pridanix.tv.ui.components.TextLambda
import checks.ArgumentErrors
import com.dordarix.vpn.ui.component.ConnectionComponentsKt
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsHistoryActionInvoker
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsHistoryEventDispatcher
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailComposables
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailUiState
import composables.LambdaMemo
import ui.content.ClearLambdas
import entries.EntryRow
import events.EventForwarder
import fonts.TextWeight
import functions.ActionCallback
import functions.ActionFunction
import functions.ComposableFunction
import functions.ComposableFunction3
import app.ui.screens.ScreenComposables
import app.ids.DrawableResources
import app.ids.StringIds2
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.InsetValues
import layout.LayoutHelpers
import layout.RowLayout
import layout.SizeModifiers
import layout.WeightModifier
import model.ListEntry
import nodes.NodeUpdates
import painters.PainterLoader
import paths.PathNodes
import res.StringLoader
import results.VoidResult
import shapes.Corners
import text.StringChecks
import app.theme.ColorCollection
import app.theme.FixedPalette
import theme.ThemeLocals
import app.typography.TypographyStyles
import vectors.VectorLoader

// Composable lambda bodies shared by several call sites; [kind] selects which body runs.
class HomeScreenLambda : ComposableFunction3 {
    /**
     * Selects the branch of invoke. 0 to 3 each have their own body, and every other value,
     * negative ones included, falls through to the search-field decoration.
     */
    @JvmField
    val kind: Int

    /**
     * What this holds depends on kind: a String label for 0, an ActionFunction for 1, a
     * VerifyEmailUiState for 2, a List<ListEntry> for 3 and the query String otherwise.
     * secondCapture pairs with it as a colour holder, a second ActionFunction, an ActionCallback,
     * an ActionCallback and a clear ActionFunction. A mismatched type fails with
     * ClassCastException when invoke runs, not at construction.
     */
    @JvmField
    val firstCapture: Any?

    @JvmField
    val secondCapture: Any?

    constructor(firstCapture: VerifyEmailUiState, secondCapture: ActionCallback) {
        // This overload always sets kind to 2, so a VerifyEmailUiState with an ActionCallback can
        // only produce the verify-email content.
        kind = 2
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * Neither capture is checked against kind here. The casts inside invoke are the only check.
     */
    constructor(firstCapture: Any?, kind: Int, secondCapture: Any?) {
        this.kind = kind
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * Always returns VoidResult.INSTANCE, and the UI goes through composerArg. changedArg must be
     * a Number. content is read only by kind 2, as InsetValues, and by the default branch, as
     * ComposableFunction.
     */
    override fun invoke(content: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifierCompanion = androidx.compose.ui.l_2.b
        val result = VoidResult.INSTANCE
        val second = secondCapture
        val first = firstCapture
        when (kind) {
            // Surface label
            0 -> {
                val composer = composerArg as androidx.compose.runtime.k_2
                val changed = (changedArg as Number).toInt()
                // When this flag test matches and the composer check below passes, the body
                // returns before emitting anything. Example: changed = 16 gives 16 and 0x11 = 16,
                // so the test matches. changed = 17 gives 17, so the body runs.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return result
                    }
                }
                val style = TypographyStyles.surfaceLabel
                // The colour is read from the holder's current value on every run. A new value in
                // secondCapture therefore changes the label colour without building a new lambda.
                val color = ((second as Z_2).getValue() as androidx.compose.ui.graphics.t_2).a
                val modifier = LayoutHelpers.paddingSymmetric(SizeModifiers.fillMaxWidth, 16f, 10f)
                val align = TextAlignment(3)
                l0_2.b(first as String, modifier, color, 0L, null, null, null, 0L, null, align, 0L, 0, false, 0, 0, null, style, composer, 48,
                    1572864, 65016)
                return result
            }
            // Update-required card
            1 -> {
                val composer = composerArg as androidx.compose.runtime.k_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return result
                    }
                }
                val companion = androidx.compose.ui.l_2.b
                val colorsLocal = ThemeLocals.colors
                val composerImpl = composer as androidx.compose.runtime.p_2
                val cardModifier = LayoutHelpers.paddingAll(androidx.compose.foundation.i.f(companion, (composerImpl.j(colorsLocal) as ColorCollection).cardBackground,
                    B_2.b), 28f)
                val centerHorizontally = androidx.compose.ui.c_2.F
                val top = Arrangements.top
                val columnPolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composerImpl, 48)
                val hash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, cardModifier)
                val nodeFactory = androidx.compose.ui.node.f_2.b
                // Every node here follows the same order: f0, then k or p0 depending on S, then
                // the measure-policy, locals, hash, init and modifier setters. This card column's
                // f0 is matched by the last p(true) of the branch.
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.f_2.f
                androidx.compose.runtime.q_2.I(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.f_2.e
                androidx.compose.runtime.q_2.I(composerImpl, locals, setLocals)
                val setHash = androidx.compose.ui.node.f_2.g
                androidx.compose.runtime.q_2.y(composerImpl, hash, setHash)
                val nodeInit = androidx.compose.ui.node.f_2.h
                androidx.compose.runtime.q_2.E(composerImpl, nodeInit)
                val setModifier = androidx.compose.ui.node.f_2.d
                androidx.compose.runtime.q_2.I(composerImpl, materialized, setModifier)
                val title = StringLoader.load(composerImpl, StringIds2.update_required_title)
                val titleStyle = TypographyStyles.title
                l1.b(title, null, (composerImpl.j(colorsLocal) as ColorCollection).primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 0, 1572864, 65530)
                val gap = 12f
                LayoutHelpers.spacer(composerImpl, SizeModifiers.height(companion, gap))
                val message = StringLoader.load(composerImpl, StringIds2.update_required_message)
                val bodyStyle = TypographyStyles.body
                l1.b(message, null, (composerImpl.j(colorsLocal) as ColorCollection).primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, bodyStyle, composerImpl, 0, 1572864, 65530)
                LayoutHelpers.spacer(composerImpl, SizeModifiers.height(companion, 20f))
                val fillWidth = SizeModifiers.fillMaxWidth
                val buttonsPolicy = ColumnLayout.measurePolicy(top, androidx.compose.ui.c_2.E, composerImpl, 0)
                val buttonsHash = composerImpl.T.hashCode()
                val buttonsLocals = composerImpl.l()
                val buttonsModifier = androidx.compose.ui.a_2.c(composerImpl, fillWidth)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, buttonsPolicy, setMeasurePolicy)
                androidx.compose.runtime.q_2.I(composerImpl, buttonsLocals, setLocals)
                // Same setter order as the card column, with the hash and init steps done in one
                // call.
                NodeUpdates.applyCompositeHash(buttonsHash, composerImpl, setHash, composerImpl, nodeInit)
                androidx.compose.runtime.q_2.I(composerImpl, buttonsModifier, setModifier)
                ConnectionComponentsKt.actionButton(StringLoader.load(composerImpl, StringIds2.update), first as ActionFunction, fillWidth, false, false, false,
                    false, 0L, 0L, 0L, 0L, 0L, null, 0.0f, composerImpl, 384, 0, 16376)
                LayoutHelpers.spacer(composerImpl, SizeModifiers.height(companion, gap))
                val exitLabel = StringLoader.load(composerImpl, StringIds2.exit)
                val transparent = androidx.compose.ui.graphics.t_2.j_2
                val exitColor = (composerImpl.j(colorsLocal) as ColorCollection).exitButtonColor
                val exitColorAgain = (composerImpl.j(colorsLocal) as ColorCollection).exitButtonColor
                // The exit button passes a transparent container and exitButtonColor in two colour
                // slots. Its final float is 1f, where the update button passes 0f.
                ConnectionComponentsKt.actionButton(exitLabel, second as ActionFunction, fillWidth, false, false, false, false, transparent, 0L, exitColor,
                    0L, exitColorAgain, null, 1f, composerImpl, 12583296, 3072, 5496)
                // Matches the f0 of the buttons column. The spacer and hint emitted after it sit
                // in the card column, not among the buttons.
                composerImpl.p(true)
                LayoutHelpers.spacer(composerImpl, SizeModifiers.height(companion, gap))
                val hint = StringLoader.load(composerImpl, StringIds2.update_required_footer_hint)
                val hintColor = (composerImpl.j(colorsLocal) as ColorCollection).secondaryText
                l1.b(hint, LayoutHelpers.paddingDefault(companion, 0f, 8f, 0f, 0f, 13), hintColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, bodyStyle, composerImpl, 48, 1572864, 65528)
                composerImpl.p(true)
                return result
            }
            // Verify-email screen content
            2 -> {
                val innerPadding = content as InsetValues
                val composer = composerArg as androidx.compose.runtime.k_2
                val changed = (changedArg as Number).toInt()
                // The padding's bits are filled in only when they are zero: 4 if f(innerPadding)
                // is true, 2 otherwise. Example: changed = 16 with f false gives 18, which matches
                // the 0x13 test and allows the early return. changed = 0 with f true gives 4 and
                // never matches.
                if (((if ((changed and 6) == 0) changed or (if ((composer as androidx.compose.runtime.p_2).f(innerPadding)) 4 else 2)
                        else changed) and 0x13) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return result
                    }
                }
                val fillModifier = LayoutHelpers.paddingInsets(SizeModifiers.fillMaxSize, innerPadding)
                val horizontal = 16f
                val paddedModifier = LayoutHelpers.paddingSymmetricDefault(fillModifier, horizontal, 0.0f, 2)
                val centerHorizontally = androidx.compose.ui.c_2.F
                val top = Arrangements.top
                val columnPolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composer, 48)
                val composerImpl = composer as androidx.compose.runtime.p_2
                val hash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = androidx.compose.ui.a_2.c(composer, paddedModifier)
                val nodeFactory = androidx.compose.ui.node.f_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.f_2.f
                androidx.compose.runtime.q_2.I(composer, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.f_2.e
                androidx.compose.runtime.q_2.I(composer, locals, setLocals)
                val setHash = androidx.compose.ui.node.f_2.g
                androidx.compose.runtime.q_2.y(composer, hash, setHash)
                val nodeInit = androidx.compose.ui.node.f_2.h
                androidx.compose.runtime.q_2.E(composer, nodeInit)
                val setModifier = androidx.compose.ui.node.f_2.d
                androidx.compose.runtime.q_2.I(composer, materialized, setModifier)
                val illustration = PainterLoader.load(DrawableResources.ic_contact_us, composer, 0)
                val companion = androidx.compose.ui.l_2.b
                androidx.compose.foundation.i.c(illustration, null, LayoutHelpers.paddingSymmetricDefault(SizeModifiers.size(companion, 220f), 0.0f, horizontal, 1), null, null, 0.0f,
                    null, composer, 440, 120)
                val heading = StringLoader.load(composer, StringIds2.verify_your_email)
                val headingStyle = androidx.compose.material3.d_2.s(composer).f
                val headingWeight = TextWeight.titleWeight
                val spacing = 8f
                l1.b(heading, LayoutHelpers.paddingDefault(companion, 0.0f, 0.0f, 0.0f, spacing, 7), 0L, 0L, null, headingWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, headingStyle, composer, 196656, 0, 65500)
                // The resource takes exactly one format argument, filled with state.email.
                val instructionsId = StringIds2.enter_the_verification_code_we_ve_sent_to_the_code_is_valid_for_30_min
                val formatArgs = arrayOfNulls<Any>(1)
                val state = first as VerifyEmailUiState
                formatArgs[0] = state.email
                val instructions = StringLoader.loadFormatted(instructionsId, formatArgs, composer)
                val instructionsStyle = androidx.compose.material3.d_2.s(composer).j
                val mutedColor = androidx.compose.material3.d_2.p(composer).s
                l1.b(instructions, LayoutHelpers.paddingDefault(companion, 0.0f, 0.0f, 0.0f, 24f, 7), mutedColor, 0L, null, null, null, 0L, null, TextAlignment(3), 0L,
                    0, false, 0, 0, null, instructionsStyle, composer, 48, 0, 65016)
                composerImpl.b0(-281408505)
                val errorMessage = state.errorMessage
                // The field gets no supporting text when errorMessage is null. Otherwise a
                // TextLambda for the message goes through LambdaMemo.remember under a fixed key.
                val supportingText = if (errorMessage == null) null
                        else LambdaMemo.remember(1437095679, TextLambda(errorMessage, 1), composer)
                composerImpl.p(false)
                val fillWidth = SizeModifiers.fillMaxWidth
                val keyboardOptions = androidx.compose.foundation.text.Z_2(3, 115)
                composerImpl.b0(5004770)
                val onEvent = second as ActionCallback
                val eventChanged = composerImpl.f(onEvent)
                var onValueChange = composerImpl.P()
                val empty = androidx.compose.runtime.j.a
                // A new EventForwarder is built only when eventChanged is true or the value read
                // back is the empty sentinel. Otherwise the stored instance is reused, so the
                // field is not handed a fresh callback on every run.
                if (eventChanged || onValueChange === empty) {
                    onValueChange = EventForwarder(onEvent, 18)
                    composerImpl.m0(onValueChange)
                }
                val onValueChangeCallback = onValueChange as ActionCallback
                composerImpl.p(false)
                val label = VerifyEmailComposables.codeLabel
                val code = state.verificationCode
                // state.verificationCode is both the shown value and what decides the Verify
                // button colours below. state.isError is passed as the field's error flag.
                v0_2.a(code, onValueChangeCallback, fillWidth, false, false, null, label, null, null, null, null, null, supportingText, state.isError, null, keyboardOptions, null,
                        true, 0, 0, null, null, null, composer, 1573248, 12779520, 0, 8212408)
                composerImpl.b0(-281397397)
                // The sent-code confirmation row appears whenever isError is false, including
                // before any code has been typed.
                if (!state.isError) {
                    val rowModifier = LayoutHelpers.paddingDefault(fillWidth, 0.0f, horizontal, 0.0f, 0.0f, 13)
                    val centerVertically = androidx.compose.ui.c_2.C
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.l()
                    val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    androidx.compose.runtime.q_2.I(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.q_2.I(composer, rowLocals, setLocals)
                    androidx.compose.ui.autofill.n_2.t(rowHash, composer, setHash, composer, nodeInit)
                    androidx.compose.runtime.q_2.I(composer, rowMaterialized, setModifier)
                    // The check-circle icon is built once and cached.
                    var checkIcon = ScreenComposables.checkCircle
                    if (checkIcon == null) {
                        // The path uses a 24 by 24 viewport: an outer circle through (12, 2) and
                        // (2, 12) with its centre at (12, 12), and a tick drawn as a second closed
                        // subpath.
                        val builder = androidx.compose.ui.graphics.vector.e_2("Filled.CheckCircle",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = U_2(androidx.compose.ui.graphics.t_2.b)
                        val path = PathNodes(3)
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
                        androidx.compose.ui.graphics.vector.e_2.a(builder, path.nodes, fill)
                        checkIcon = builder.b()
                        // Stored in ScreenComposables.checkCircle, so later runs and other readers
                        // get this same built icon instead of rebuilding the path.
                        ScreenComposables.checkCircle = checkIcon
                    }
                    val iconTint = androidx.compose.material3.d_2.p(composer).a
                    X_2.b(checkIcon, null, SizeModifiers.size(companion, 20f), iconTint, composer, 432, 0)
                    val textsModifier = LayoutHelpers.paddingDefault(companion, spacing, 0.0f, 0.0f, 0.0f, 14)
                    val textsPolicy = ColumnLayout.measurePolicy(top, androidx.compose.ui.c_2.E, composer, 0)
                    val textsHash = composerImpl.T.hashCode()
                    val textsLocals = composerImpl.l()
                    val textsMaterialized = androidx.compose.ui.a_2.c(composer, textsModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    androidx.compose.runtime.q_2.I(composer, textsPolicy, setMeasurePolicy)
                    androidx.compose.runtime.q_2.I(composer, textsLocals, setLocals)
                    androidx.compose.ui.autofill.n_2.t(textsHash, composer, setHash, composer, nodeInit)
                    androidx.compose.runtime.q_2.I(composer, textsMaterialized, setModifier)
                    val sentLabel = StringLoader.load(composer, StringIds2.verification_code_sent)
                    val sentStyle = androidx.compose.material3.d_2.s(composer).k
                    l1.b(sentLabel, null, 0L, 0L, null, TextWeight.labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, sentStyle, composer,
                            196608, 0, 65502)
                    val spamHint = StringLoader.load(composer, StringIds2.can_t_find_it_check_the_spam_folder_of_the_email_you_ve_entered)
                    val spamStyle = androidx.compose.material3.d_2.s(composer).l
                    l1.b(spamHint, null, androidx.compose.material3.d_2.p(composer).s, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, spamStyle, composer, 0, 0, 65530)
                    // These close, in order, the texts column and the row. Both must stay inside
                    // the !isError block, because the matching f0 calls are made only there.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                // Matches the b0 opened before the isError check, so it runs on both paths.
                composerImpl.p(false)
                // Any weight passed to WeightModifier must stay above zero. Otherwise
                // ArgumentErrors.raise runs before the spacer is built.
                if (!(1.0f > 0.0)) {
                    ArgumentErrors.raise("invalid weight; must be greater than zero")
                }
                LayoutHelpers.spacer(composer, WeightModifier(1.0f, true))
                val verifyLabel = StringLoader.load(composer, StringIds2.verify_email)
                composerImpl.b0(-1633490746)
                val verifyChanged = composerImpl.f(state) or composerImpl.f(onEvent)
                var onVerify = composerImpl.P()
                // AlertsHistoryActionInvoker captures both state and onEvent, so it is rebuilt
                // when either reports a change. Keeping an older instance would act on an earlier
                // state.
                if (verifyChanged || onVerify === empty) {
                    onVerify = AlertsHistoryActionInvoker(state, onEvent)
                    composerImpl.m0(onVerify)
                }
                val onVerifyAction = onVerify as ActionFunction
                composerImpl.p(false)
                composerImpl.b0(-281345019)
                // Only the colours depend on the code. A non-empty code uses
                // FixedPalette.buttonEnabled, and an empty one uses the scheme's r colour.
                // onVerifyAction is bound in both cases.
                val verifyContainer = if (code.length > 0) FixedPalette.buttonEnabled else androidx.compose.material3.d_2.p(composer).r
                composerImpl.p(false)
                val verifyContent: Long
                if (code.length > 0) {
                    composerImpl.b0(-281338372)
                    verifyContent = androidx.compose.material3.d_2.p(composer).b
                    composerImpl.p(false)
                } else {
                    composerImpl.b0(-281336541)
                    verifyContent = androidx.compose.material3.d_2.p(composer).s
                    composerImpl.p(false)
                }
                ConnectionComponentsKt.filledButton(verifyLabel, onVerifyAction, verifyContainer, verifyContent, 0L, null, 0L,
                        LayoutHelpers.paddingDefault(fillWidth, 0.0f, 0.0f, 0.0f, spacing, 7), composer, 12582912, 112)
                val resendLabel = StringLoader.load(composer, StringIds2.resend_code)
                composerImpl.b0(5004770)
                val resendChanged = composerImpl.f(onEvent)
                var onResend = composerImpl.P()
                // Depends only on onEvent, so the same dispatcher is reused while the callback
                // stays the same, whatever the state.
                if (resendChanged || onResend === empty) {
                    onResend = AlertsHistoryEventDispatcher(onEvent, 2)
                    composerImpl.m0(onResend)
                }
                val onResendAction = onResend as ActionFunction
                composerImpl.p(false)
                ConnectionComponentsKt.filledButton(resendLabel, onResendAction, androidx.compose.material3.d_2.p(composer).p,
                        androidx.compose.material3.d_2.p(composer).q, androidx.compose.material3.d_2.p(composer).A, null, 0L,
                        fillWidth, composer, 12582912, 96)
                // Matches the f0 of the column that wraps the whole verify-email content.
                composerImpl.p(true)
                return result
            }
            // Animated list of entries
            3 -> {
                // This branch has no early return. The column and every row are emitted on each
                // run, and changedArg is read only to check its type.
                val composer = composerArg as androidx.compose.runtime.k_2
                (changedArg as Number).toInt()
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, androidx.compose.ui.c_2.E, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.p_2
                val hash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = androidx.compose.ui.a_2.c(composer, modifierCompanion)
                val nodeFactory = androidx.compose.ui.node.f_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composer, columnPolicy, androidx.compose.ui.node.f_2.f)
                androidx.compose.runtime.q_2.I(composer, locals, androidx.compose.ui.node.f_2.e)
                androidx.compose.runtime.q_2.y(composer, hash, androidx.compose.ui.node.f_2.g)
                androidx.compose.runtime.q_2.E(composer, androidx.compose.ui.node.f_2.h)
                androidx.compose.runtime.q_2.I(composer, materialized, androidx.compose.ui.node.f_2.d)
                // An empty list still emits the column, just with no rows.
                composerImpl.b0(1576999221)
                @Suppress("UNCHECKED_CAST")
                for (entry in first as List<ListEntry>) {
                    val label = entry.label
                    composerImpl.b0(-1633490746)
                    val onSelect = second as ActionCallback
                    // Each entry gets its own BoundAction bound to that entry. It is rebuilt only
                    // when onSelect or the entry itself reports a change.
                    val entryChanged = composerImpl.f(onSelect) or composerImpl.f(entry)
                    var onClick = composerImpl.P()
                    if (entryChanged || onClick === androidx.compose.runtime.j.a) {
                        onClick = BoundAction(onSelect, 6, entry)
                        composerImpl.m0(onClick)
                    }
                    val clickAction = onClick as ActionFunction
                    composerImpl.p(false)
                    EntryRow.row(label, androidx.compose.foundation.i.l(null, clickAction, modifierCompanion, false, 15), composer, 0)
                }
                // Pairs with the b0 before the loop. The p(true) after it pairs with the column's
                // f0.
                composerImpl.p(false)
                composerImpl.p(true)
                return result
            }
            // Search field decoration
            else -> {
                val innerTextField = content as ComposableFunction
                val composer = composerArg as androidx.compose.runtime.k_2
                var changed = (changedArg as Number).toInt()
                // Example: changed = 16 with h false becomes 18, which matches the 0x13 test
                // below. changed = 0 with h true becomes 4, and the body runs.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as androidx.compose.runtime.p_2).h(innerTextField)) 4 else 2)
                }
                if ((changed and 0x13) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return result
                    }
                }
                val fillWidth = SizeModifiers.fillMaxWidth
                val colorsLocal = ThemeLocals.colors
                val composerImpl = composer as androidx.compose.runtime.p_2
                val background = androidx.compose.foundation.i.f(fillWidth, (composerImpl.j(colorsLocal) as ColorCollection).searchBackground, Corners.rounded(12f))
                val padding = 8f
                val padded = LayoutHelpers.paddingSymmetricDefault(background, padding, 0.0f, 2)
                val centerVertically = androidx.compose.ui.c_2.C
                val rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composerImpl, 48)
                val hash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, padded)
                val nodeFactory = androidx.compose.ui.node.f_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.f_2.f
                androidx.compose.runtime.q_2.I(composerImpl, rowPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.f_2.e
                androidx.compose.runtime.q_2.I(composerImpl, locals, setLocals)
                val setHash = androidx.compose.ui.node.f_2.g
                androidx.compose.runtime.q_2.y(composerImpl, hash, setHash)
                val nodeInit = androidx.compose.ui.node.f_2.h
                androidx.compose.runtime.q_2.E(composerImpl, nodeInit)
                val setModifier = androidx.compose.ui.node.f_2.d
                androidx.compose.runtime.q_2.I(composerImpl, materialized, setModifier)
                val searchIcon = VectorLoader.load(DrawableResources.ic_search, composerImpl, 6)
                val iconTint = androidx.compose.ui.graphics.t_2.b(0.6f, (composerImpl.j(colorsLocal) as ColorCollection).secondaryText)
                X_2.b(searchIcon, StringLoader.load(composerImpl, StringIds2.search_icon_content_description), null, iconTint, composerImpl, 0, 4)
                LayoutHelpers.spacer(composerImpl, SizeModifiers.width(modifierCompanion, padding))
                if (!(1.0f > 0.0)) {
                    ArgumentErrors.raise("invalid weight; must be greater than zero")
                }
                val weight = WeightModifier(1.0f, true)
                val boxPolicy = BoxLayout.measurePolicy(androidx.compose.ui.c_2.v, false)
                val boxHash = composerImpl.T.hashCode()
                val boxLocals = composerImpl.l()
                val boxModifier = androidx.compose.ui.a_2.c(composerImpl, weight)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.q_2.I(composerImpl, boxPolicy, setMeasurePolicy)
                androidx.compose.runtime.q_2.I(composerImpl, boxLocals, setLocals)
                NodeUpdates.applyCompositeHash(boxHash, composerImpl, setHash, composerImpl, nodeInit)
                androidx.compose.runtime.q_2.I(composerImpl, boxModifier, setModifier)
                composerImpl.b0(902244880)
                val query = first as String
                // The placeholder needs a zero-length query, while the clear button below needs
                // non-blank text. A query of only spaces therefore shows neither.
                if (query.length == 0) {
                    val placeholder = StringLoader.load(composerImpl, StringIds2.search)
                    val placeholderStyle = TypographyStyles.placeholder
                    l1.b(placeholder, null, androidx.compose.ui.graphics.t_2.b(0.6f, (composerImpl.j(colorsLocal) as ColorCollection).secondaryText), 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, placeholderStyle, composerImpl, 0, 1572864, 65530)
                }
                composerImpl.p(false)
                // Only the bits kept by 0xe are forwarded. With changed = 18 the inner field
                // receives 2.
                innerTextField.invoke(composerImpl, changed and 0xe)
                // Pairs with the weighted box's f0, so the clear button is emitted after the box,
                // inside the row.
                composerImpl.p(true)
                composerImpl.b0(-1996641687)
                // Clear button only while the query has non-blank text.
                if (!StringChecks.isBlank(query)) {
                    val clearModifier = SizeModifiers.size(modifierCompanion, 24f)
                    val clearIcon = ClearLambdas.clearIcon
                    // secondCapture is cast only here. A wrong type therefore fails only once the
                    // query has non-blank text.
                    androidx.compose.material3.d_2.h(second as ActionFunction, clearModifier, false, null, null, clearIcon, composerImpl, 196656, 28)
                }
                composerImpl.p(false)
                // Pairs with the f0 of the row that carries the search background.
                composerImpl.p(true)
                return result
            }
        }
    }
}
