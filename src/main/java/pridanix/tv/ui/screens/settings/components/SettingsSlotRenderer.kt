/*
 * Draws one of three Compose content bodies from a single three-argument function object. The
 * private constructor stores six untyped slots, and each public constructor fixes kind and fills
 * the slots with the values that one body needs. invoke receives a scope, the Composer and an Int
 * of change flags, casts the slots back to their types, and then either skips to the group end or
 * emits nodes directly through the Composer. Kind 0 remembers a ScreenLambda and uses it as the
 * content of a LazyColumn. Kind 1 builds a row holding a title column and an optional switch or
 * set-up button, and any other kind builds a scrolling e-mail form inside a box, with a bottom
 * button and a loading indicator. Each start of a group or node is matched by an end within the
 * same branch, so any edit must keep that balance.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package pridanix.tv.ui.screens.settings.components

import androidx.compose.foundation.ScrollState as A0_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as Z_2
import androidx.compose.runtime.Composer as p_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ColorScheme
import androidx.tv.material3.LocalColorScheme
import androidx.tv.material3.Switch
import androidx.tv.material3.SwitchColors as i0
import androidx.tv.material3.Text
import androidx.tv.material3.defaultSwitchColors
import pridanix.tv.ui.components.TvButton
import app.support.callComposable
import app.ui.compose3.ComposeSupportNodes
import callbacks.MapCallbackAdapter
import com.dordarix.vpn.ui.component.ActionButton
import com.dordarix.vpn.ui.component.custom.LoadingIndicator
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AddEmailComposableSingletons
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AddEmailContent
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.OnContinueClick
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.UIState as UiState
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet
import app.factory.ScreenLambda
import app.ids.DrawableResources
import app.ids.StringIds2
import app.theme.FixedPalette
import app.theme2.TvColorsKt
import app.typography.TypographyStyles

/**
 * Content lambda shared by three screens, chosen by [kind]:
 * 0 = drawer list, 1 = settings row with a switch or set-up button, 2 = add e-mail form.
 */
class SettingsSlotRenderer private constructor(
    val kind: Int,
    val primary: Any?,
    val flag: Boolean,
    val callback: Any?,
    val secondary: Any?,
    val extra: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Builds the form body. primary is the ScrollState that the inner column scrolls with, and
     * flag is read as the loading state. callback receives both the typed text (through
     * MapCallbackAdapter) and OnContinueClick. secondary is the UiState read for the e-mail text,
     * the error flag and the continue flag, and extra is the MutableState that the field's focus
     * listener writes.
     */
    constructor(
        isVisible: A0_2,
        autoConnectState: UiState,
        isEnabled: Boolean,
        onEmailChange: (Any?) -> Unit,
        focusRequester: Z_2<*>,
    ) : this(
        kind = 2,
        primary = isVisible,
        flag = isEnabled,
        callback = onEmailChange,
        secondary = autoConnectState,
        extra = focusRequester,
    )

    /**
     * Builds the list body. All five values go unchanged into ScreenLambda in the order list,
     * callback, flag, FocusRequester, action, and each one is also a change key that decides
     * whether that ScreenLambda is rebuilt.
     */
    constructor(
        onSignOut: List<*>,
        onPortalRedirect: (Any?) -> Unit,
        showStartTrialCtaOnMyPlanCard: Boolean,
        appInfoUiState: androidx.compose.ui.focus.FocusRequester,
        myDeviceInfo: () -> Unit,
    ) : this(
        kind = 0,
        primary = onSignOut,
        flag = showStartTrialCtaOnMyPlanCard,
        callback = onPortalRedirect,
        secondary = appInfoUiState,
        extra = myDeviceInfo,
    )

    /**
     * Builds a settings row. secondary is the title, and extra is a subtitle that is shown only
     * when it is not null. flag decides whether any trailing control appears, and primary picks
     * which one: a non-null Boolean draws a switch in that state, while null draws the set-up
     * button.
     */
    constructor(
        itemWasClicked: Boolean,
        notificationPermissionState: Boolean?,
        onRequestPermission: androidx.compose.foundation.interaction.MutableInteractionSource,
        onReturnToTv: String,
        version: String?,
    ) : this(
        kind = 1,
        primary = notificationPermissionState,
        flag = itemWasClicked,
        callback = onRequestPermission,
        secondary = onReturnToTv,
        extra = version,
    )

    /**
     * p1 is the layout scope, p2 the Composer and p3 the change flags. Any kind other than 0 or 1
     * falls to the form branch. The casts are unchecked, so calling a body with arguments of other
     * types, such as a Composer in p1, throws ClassCastException before anything is drawn.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        when (kind) {
            0 -> {
                p1 as BoxWithConstraintsScope
                val isReturnToTvFocused = p2 as Composer
                val isLogoutFocused = (p3 as Number).toInt()
                // The body is skipped only when p3 has the 0x10 bit set, the 0x01 bit clear, and
                // the Composer reports skipping. For example, p3 = 16 gives 16 and 0x11 = 16, so
                // while skipping the branch calls skipToGroupEnd. p3 = 17 gives 17, which differs
                // from 16, so the body always runs.
                if ((isLogoutFocused and 0x11) != 16 || !(isReturnToTvFocused as p_2).skipping) {
                    // Only the gap between list items is set here; the item content itself comes
                    // from the remembered ScreenLambda.
                    val isExpandViewFocused = Arrangement.spacedBy(12.dp)
                    val composer = isReturnToTvFocused as p_2
                    composer.startReplaceGroup(-1224400529)
                    // changedInstance compares the list by identity, while changed compares the
                    // lambda, the flag, the focus requester and the action. The results are joined
                    // with the non-short-circuit or, so every changed call runs and stores its
                    // value on each pass, keeping the slot layout identical between compositions.
                    val changed = composer.changedInstance(primary as List<*>) or
                        composer.changed(callback as (Any?) -> Unit) or
                        composer.changed(flag)
                    val isHelpCenterFocused = secondary as androidx.compose.ui.focus.FocusRequester
                    val force = changed or
                        composer.changed(isHelpCenterFocused) or
                        composer.changed(extra as () -> Unit)
                    // rememberedValue returns Composer.Empty on first composition. A new
                    // ScreenLambda is built and stored when that happens or when any input
                    // changed; otherwise the cached one is reused, so LazyColumn keeps receiving
                    // the same content object.
                    var isContactUsMainFocused = composer.rememberedValue()

                    if (force || isContactUsMainFocused === Composer.Empty) {
                        val screenLambda = ScreenLambda(
                            primary as List<*>,
                            callback as (Any?) -> Unit,
                            flag,
                            isHelpCenterFocused,
                            extra as () -> Unit
                        )
                        composer.updateRememberedValue(screenLambda)
                        isContactUsMainFocused = screenLambda
                    }
                    // The remembered value becomes the LazyColumn content through unchecked casts,
                    // so the ScreenLambda must be a one-argument function that takes the
                    // LazyListScope as that argument.
                    val listContent = isContactUsMainFocused as (Any?) -> Unit
                    // The group is closed before LazyColumn is called, so the list's own slots sit
                    // outside the remembered group.
                    composer.endReplaceGroup()
                    callComposable(composer) {
                        LazyColumn(verticalArrangement = isExpandViewFocused, content = listContent as LazyListScope.() -> Unit)
                    }
                } else {
                    (isReturnToTvFocused as p_2).skipToGroupEnd()
                }
            }

            1 -> {
                p1 as BoxScope
                val isLowExpected = p2 as Composer
                val index = (p3 as Number).toInt()
                // This uses the same skip test as the list body: with index = 16 and skipping
                // true, the whole row, including both nodes, is left untouched.
                if ((index and 0x11) != 16 || !(isLowExpected as p_2).skipping) {
                    val code = Modifier
                    val spacing = 16f
                    // The row fills the width with 16 dp padding on every side. spacing is reused
                    // later as the width of the gap before the trailing control.
                    val headerContentDescription = Modifier.fillMaxWidth().padding(
                        spacing.dp
                    )
                    val account = Alignment.CenterVertically
                    // The row policy places children from the start and centres them vertically.
                    // It is installed on the row node by the first updaterSet call below.
                    val helpCenterExternalUrlSecurity = ComposeSupportNodes.rowMeasurePolicy(
                        Arrangement.Start,
                        account,
                        isLowExpected,
                        48
                    )
                    val composer = isLowExpected as p_2
                    // The key hash, the current composition locals and the modifier materialized
                    // against this composer are read before startReusableNode, because they are
                    // written into the node right after it is created or reused.
                    val i = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val j = composer.currentCompositionLocalMap
                    val k = isLowExpected.materialize(headerContentDescription)
                    val kyberMlKemValue = ComposeSupportNodes.constructor()
                    // While inserting, a new node is made from the factory; on recomposition, the
                    // node already at this position is reused. The same factory value is used
                    // again for the inner column node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(kyberMlKemValue)
                    } else {
                        composer.useNode()
                    }
                    // The five setters are applied in order: measure policy, resolved locals, key
                    // hash, reconcile, modifier. The same setter objects are reused for the column
                    // node below, so only the values passed with them differ.
                    val setMeasurePolicy = ComposeSupportNodes.setMeasurePolicy()
                    updaterSet(isLowExpected, helpCenterExternalUrlSecurity, setMeasurePolicy)
                    val setLocalMap = ComposeSupportNodes.setResolvedCompositionLocals()
                    updaterSet(isLowExpected, j, setLocalMap)
                    val setHash = ComposeSupportNodes.setCompositeKeyHash()
                    updaterInit(isLowExpected, i, setHash)
                    val nodeUpdate = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
                    updaterReconcile(isLowExpected, nodeUpdate)
                    val setModifier = ComposeSupportNodes.setModifier()
                    updaterSet(isLowExpected, k, setModifier)
                    if (1f <= 0.0) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The title column takes all remaining width (weight 1 with fill true). Row
                    // measures weighted children after unweighted ones, so the switch or button
                    // keeps its size and long titles wrap instead.
                    val itemText =
                        with(ComposeSupportNodes.rowScope()) { Modifier.weight(
                            1f,
                            true
                        ) }
                    // The column stacks title and subtitle from the top and aligns them to the
                    // start.
                    val onDowngrade = ComposeSupportNodes.columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.Start,
                        isLowExpected,
                        0
                    )
                    // These values are read again for the column node, because its materialized
                    // modifier, the weighted one, differs from the row's.
                    val retry = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val downgradePromoDefaultPlan =
                        composer.currentCompositionLocalMap
                    val originalAmount = isLowExpected.materialize(
                        itemText
                    )
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(kyberMlKemValue)
                    } else {
                        composer.useNode()
                    }
                    updaterSet(isLowExpected, onDowngrade, setMeasurePolicy)
                    updaterSet(isLowExpected, downgradePromoDefaultPlan, setLocalMap)
                    updaterInit(isLowExpected, retry, setHash); updaterReconcile(isLowExpected, nodeUpdate)
                    updaterSet(isLowExpected, originalAmount, setModifier)
                    val attributedEntitlementCurrency =
                        TvColorsKt.getColors().tvText
                    // The palette and the styles have no item title names: the TV text colour and the 16 sp style.
                    val titleStyle = TypographyStyles.textStyle16Sp
                    // secondary must be a non-null String; any other value makes the cast throw
                    // during composition.
                    callComposable(isLowExpected) { Text(
                        secondary as String, Modifier, Color(attributedEntitlementCurrency.toULong()), style = titleStyle
                    ) }
                    // The subtitle sits in its own replace group, so adding or removing it does
                    // not move the slots of the trailing control that follow.
                    composer.startReplaceGroup(132109307)
                    // A null extra draws neither the 4 dp spacer nor the subtitle. A non-null
                    // value draws both, in the TV text colour with the 14 sp style.
                    val itemStyle = extra as String?
                    if (itemStyle != null) {
                        ComposeSupportNodes.spacer(isLowExpected, code.height(4.dp))
                        callComposable(isLowExpected) { Text(
                            itemStyle, Modifier, Color(TvColorsKt.getColors().tvText.toULong()),
                            style = TypographyStyles.textStyle14Sp
                        ) }
                    }
                    composer.endReplaceGroup()
                    // This closes the title column; whatever is emitted next becomes a sibling of
                    // the column inside the row.
                    composer.endNode()
                    composer.startReplaceGroup(202898436)
                    // When flag is false, the row ends with the title column and does not even
                    // draw the 16 dp gap.
                    if (flag) {
                        ComposeSupportNodes.spacer(isLowExpected, code.width(spacing.dp))
                        // primary must be a Boolean or null; null selects the set-up button
                        // branch.
                        val downgradePromoDefaultPlan2 =
                            primary as Boolean?
                        if (downgradePromoDefaultPlan2 != null) {
                            composer.startReplaceGroup(1994989529)
                            val softRetirementReason: Boolean = downgradePromoDefaultPlan2
                            // The palette has no switch names: white thumb, brand-blue checked track and
                            // border, grey unchecked track.
                            val thumbColor = Color(TvColorsKt.getColors().white.toULong())
                            val focusScale =
                                Color(TvColorsKt.getColors().white.toULong()).copy(
                                    0.4f
                                )
                            val focusContainerColor =
                                Color(TvColorsKt.getColors().brandBlueMain.toULong())
                            val primaryTextColor =
                                Color(TvColorsKt.getColors().grey.toULong())
                            val settingsSectionCardShape =
                                Color(TvColorsKt.getColors().brandBlueMain.toULong())
                            val focusBgAtTransition =
                                Color(TvColorsKt.getColors().white.toULong()).copy(
                                    0.4f
                                )
                            // LocalColorScheme supplies the default SwitchColors. Each colour set
                            // above wins whenever it is not Color.Unspecified, and every slot
                            // without its own colour keeps the scheme default. For example,
                            // thumbColor is white, so checkedThumbColor is white, while
                            // checkedIconColor has no colour of its own and takes
                            // defaults.checkedIconColor.
                            composer.startReplaceableGroup(-1594982755)
                            val unspecified = Color.Unspecified
                            val defaults = (
                                composer.consume(LocalColorScheme) as ColorScheme
                            ).defaultSwitchColors
                            val checkedThumbColor = if (thumbColor == unspecified) defaults.checkedThumbColor else thumbColor
                            val checkedTrackColor =
                                if (focusContainerColor == unspecified) defaults.checkedTrackColor else focusContainerColor
                            val checkedBorderColor =
                                if (settingsSectionCardShape != unspecified) settingsSectionCardShape else defaults.checkedBorderColor
                            val checkedIconColor = if (unspecified != unspecified) unspecified else defaults.checkedIconColor
                            val uncheckedThumbColor = if (focusScale == unspecified) defaults.uncheckedThumbColor else focusScale
                            val uncheckedTrackColor =
                                if (primaryTextColor == unspecified) defaults.uncheckedTrackColor else primaryTextColor
                            val uncheckedBorderColor =
                                if (focusBgAtTransition == unspecified) defaults.uncheckedBorderColor else focusBgAtTransition
                            val uncheckedIconColor = if (unspecified != unspecified) unspecified else defaults.uncheckedIconColor
                            val disabledCheckedThumbColor = if (unspecified != unspecified) unspecified else defaults.disabledCheckedThumbColor
                            val disabledCheckedTrackColor = if (unspecified != unspecified) unspecified else defaults.disabledCheckedTrackColor
                            val disabledCheckedBorderColor = if (unspecified != unspecified) unspecified else defaults.disabledCheckedBorderColor
                            val disabledCheckedIconColor = if (unspecified != unspecified) unspecified else defaults.disabledCheckedIconColor
                            val disabledUncheckedThumbColor = if (unspecified != unspecified) unspecified else defaults.disabledUncheckedThumbColor
                            val disabledUncheckedTrackColor = if (unspecified != unspecified) unspecified else defaults.disabledUncheckedTrackColor
                            val disabledUncheckedBorderColor = if (unspecified != unspecified) unspecified else defaults.disabledUncheckedBorderColor
                            val disabledUncheckedIconColor = if (unspecified == unspecified) defaults.disabledUncheckedIconColor else unspecified
                            // The arguments are positional, in the order checked, unchecked,
                            // disabled checked, disabled unchecked, each as thumb, track, border,
                            // icon. Moving one of them paints a different part.
                            val switchColors = i0(
                                checkedThumbColor,
                                checkedTrackColor,
                                checkedBorderColor,
                                checkedIconColor,
                                uncheckedThumbColor,
                                uncheckedTrackColor,
                                uncheckedBorderColor,
                                uncheckedIconColor,
                                disabledCheckedThumbColor,
                                disabledCheckedTrackColor,
                                disabledCheckedBorderColor,
                                disabledCheckedIconColor,
                                disabledUncheckedThumbColor,
                                disabledUncheckedTrackColor,
                                disabledUncheckedBorderColor,
                                disabledUncheckedIconColor
                            )
                            composer.endReplaceableGroup()
                            // Because onCheckedChange is null, the switch has no toggle action of
                            // its own and only shows the value held in primary.
                            callComposable(isLowExpected) { Switch(
                                softRetirementReason, null, colors = switchColors
                            ) }
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1995683340)
                            // The button label is read from the set_up string resource through the
                            // current composer.
                            val setUpText = ComposeSupportNodes.stringResource(isLowExpected, StringIds2.set_up)
                            // The styles and the palette have no button names: the 14 sp style and the card colour.
                            val buttonStyle = TypographyStyles.textStyle14Sp
                            val buttonColor = TvColorsKt.getColors().cardBackground
                            // The button has a fixed 74 dp width, so longer labels must fit within
                            // it.
                            val buttonModifier = code.width(74.dp)
                            composer.startReplaceGroup(1849434622)
                            // The click action is remembered with no change keys, so it is created
                            // once, on first composition, and reused afterwards.
                            var onSetUp = composer.rememberedValue()
                            if (onSetUp === Composer.Empty) {
                                // The merged lambda (kind 15) captures nothing, so it can act on
                                // nothing the row knows: the click does nothing.
                                onSetUp = {}
                                composer.updateRememberedValue(onSetUp)
                            }
                            val onSetUpClick = onSetUp as () -> Unit
                            composer.endReplaceGroup()
                            // callback was the button's interaction source, which the TV button takes
                            // none of; the kept lambda is the click action.
                            callComposable(isLowExpected) { TvButton(
                                setUpText, onSetUpClick, buttonModifier, Color(buttonColor.toULong()),
                                textStyle = buttonStyle
                            ) }
                            composer.endReplaceGroup()
                        }
                    }
                    // This closes the trailing-control group; the endNode after it finishes the
                    // row node started at the top of this branch.
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    (isLowExpected as p_2).skipToGroupEnd()
                }
            }

            else -> {
                // The form reads only p1 as a change key, and it checks it itself because the
                // caller may not have.
                val paddingValues = p1 as PaddingValues
                val isInvested =
                    p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // When the two low flag bits (mask 6) are both clear, the padding is compared
                // here: 4 is added if it changed, 2 if not. Example: changedFlags = 16 with
                // unchanged padding gives dirty = 18, and 18 and 0x13 = 18, so a skipping composer
                // skips; with changed padding, dirty = 20, 20 and 0x13 = 16, and the form is
                // drawn.
                val dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((isInvested as p_2).changed(paddingValues)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((dirty and 0x13) != 18 || !(isInvested as p_2).skipping) {
                    val downgradePlan = Modifier.fillMaxSize()
                    // The outer box fills the screen, takes the caller's padding, and then keeps
                    // clear of the navigation bars.
                    val containerModifier = downgradePlan.padding(paddingValues).navigationBarsPadding()
                    val helpCenterExternalUrl = ComposeSupportNodes.boxMeasurePolicy(
                        Alignment.TopStart,
                        false
                    )
                    val composer = isInvested as p_2
                    val kyberCiphertext = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val setLinkFlow =
                        composer.currentCompositionLocalMap
                    val openHelpCenterViaIntent =
                        isInvested.materialize(
                            containerModifier
                        )
                    val nodeFactory = ComposeSupportNodes.constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeSupportNodes.setMeasurePolicy()
                    updaterSet(isInvested, helpCenterExternalUrl, setMeasurePolicy)
                    val setLocalMap = ComposeSupportNodes.setResolvedCompositionLocals()
                    updaterSet(isInvested, setLinkFlow, setLocalMap)
                    val setHash = ComposeSupportNodes.setCompositeKeyHash()
                    updaterInit(isInvested, kyberCiphertext, setHash)
                    val nodeUpdate = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
                    updaterReconcile(isInvested, nodeUpdate)
                    val setModifier = ComposeSupportNodes.setModifier()
                    updaterSet(isInvested, openHelpCenterViaIntent, setModifier)
                    // The box scope is fetched so the continue button can be aligned to the bottom
                    // centre of this box.
                    val otherMethodsExpansion = ComposeSupportNodes.boxScope()
                    val openExternalUrlExternal =
                        Modifier
                    val spacing = 16f
                    // The inner column also fills the box, is inset 16 dp horizontally, and
                    // scrolls with primary, which must be a ScrollState. The scroll position lives
                    // in that object, so it survives as long as the caller keeps it.
                    val probeMainPackage = downgradePlan.padding(horizontal = spacing.dp).verticalScroll(
                        primary as A0_2
                    )
                    val openHelpCenterExternalUrl =
                        Alignment.CenterHorizontally
                    // The column centres every child horizontally: the image, the two texts, the
                    // field and the trailing spacer.
                    val provisionalPackageFound =
                        ComposeSupportNodes.columnMeasurePolicy(
                            Arrangement.Top,
                            openHelpCenterExternalUrl,
                            isInvested,
                            48
                        )
                    val probeViaInstalledMethod =
                        java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val openExternalUrlReturnReason =
                        composer.currentCompositionLocalMap
                    val downgradeAtPeriodEndFallback =
                        isInvested.materialize(
                            probeMainPackage
                        )
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    updaterSet(isInvested, provisionalPackageFound, setMeasurePolicy)
                    updaterSet(isInvested, openExternalUrlReturnReason, setLocalMap)
                    updaterInit(isInvested, probeViaInstalledMethod, setHash); updaterReconcile(isInvested, nodeUpdate)
                    updaterSet(isInvested, downgradeAtPeriodEndFallback, setModifier)
                    // The image has no content description and takes 220 dp plus 16 dp of vertical
                    // padding.
                    callComposable(isInvested) { Image(
                        ComposeSupportNodes.painterResource(DrawableResources.ic_contact_us, isInvested, 0),
                        null,
                        openExternalUrlExternal.size(220.dp).padding(vertical = spacing.dp)
                    ) }
                    val stringResource =
                        ComposeSupportNodes.stringResource(isInvested, StringIds2.add_email_address)
                    // The Material typography is read once and supplies both the headline and the
                    // body style.
                    val isPurchaseRestoreResult =
                        callComposable(isInvested) { androidx.compose.material3.MaterialTheme.typography }
                    val purchaseRestoreSucceeded =
                        isInvested as p_2
                    val createdFromRestore =
                        isPurchaseRestoreResult.headlineSmall
                    val widthInOpenExternalUrl =
                        FontWeight.SemiBold
                    callComposable(isInvested) { androidx.compose.material3.Text(
                        stringResource, openExternalUrlExternal.padding(bottom = 8.dp),
                        fontWeight = widthInOpenExternalUrl, style = createdFromRestore
                    ) }
                    val description =
                        ComposeSupportNodes.stringResource(isInvested, StringIds2.enter_the_email_address)
                    val outerContainerTopPadding =
                        isPurchaseRestoreResult.bodyLarge
                    // The Material colour scheme is read once and supplies the description colour
                    // and both button colour choices below.
                    val measurements =
                        callComposable(isInvested) { androidx.compose.material3.MaterialTheme.colorScheme }
                    // The colour is carried as a Long holding the packed Color bits and turned
                    // back with Color(ULong). toLong and toULong keep the same 64 bits, so the
                    // colour round-trips unchanged.
                    val keyRestored =
                        measurements.onSurfaceVariant.value.toLong()
                    callComposable(isInvested) { androidx.compose.material3.Text(
                        description, openExternalUrlExternal.padding(bottom = 24.dp), Color(keyRestored.toULong()),
                        textAlign = TextAlign.Center, style = outerContainerTopPadding
                    ) }
                    // secondary must be the UiState; it supplies the field text, the error flag
                    // and the continue flag.
                    val normalized =
                        secondary as UiState
                    val responseCode =
                        normalized.email
                    val keyCount = Modifier.fillMaxWidth()
                    composer.startReplaceGroup(5004770)
                    // The focus listener is remembered with no keys, so it keeps writing to the
                    // MutableState held in extra on first composition. The cast to
                    // MutableState<Boolean> is unchecked, so extra must hold a Boolean.
                    var forcePrimary =
                        composer.rememberedValue()
                    val emptySlot = Composer.Empty
                    if (forcePrimary === emptySlot) {
                        val simulatedResponse =
                            extra as Z_2<*>
                        // The merged focus lambda (kind 18) writes the field's focus into the
                        // state that the screen's scroll effect reads.
                        forcePrimary = { focus: FocusState -> (simulatedResponse as Z_2<Boolean>).value = focus.isFocused }
                        composer.updateRememberedValue(forcePrimary)
                    }
                    val helpCenterOverrideTarget =
                        forcePrimary as (FocusState) -> Unit
                    composer.endReplaceGroup()
                    val emailModifier =
                        keyCount.onFocusChanged(helpCenterOverrideTarget)
                    val kyberMlKem =
                        KeyboardOptions(keyboardType = KeyboardType.Email)
                    val isLoading = flag
                    // While loading, the text field is disabled, so typing cannot change the
                    // address mid-request.
                    val fieldEnabled =
                        !isLoading
                    composer.startReplaceGroup(5004770)
                    val stateLifecycleChangeHandler =
                        callback as (Any?) -> Unit
                    // The adapter wrapping the callback is rebuilt only when a different callback
                    // instance arrives. The field uses it as onValueChange through an unchecked
                    // cast, so each typed String is passed through it to the callback.
                    val focusedMenu =
                        composer.changed(stateLifecycleChangeHandler)
                    var customerCenterConfig = composer.rememberedValue()
                    if (focusedMenu || customerCenterConfig === emptySlot) {
                        customerCenterConfig =
                            MapCallbackAdapter(stateLifecycleChangeHandler, 17)
                        composer.updateRememberedValue(customerCenterConfig)
                    }
                    val onValueChange = customerCenterConfig as (Any?) -> Unit
                    composer.endReplaceGroup()
                    // The supporting-text slot is a remembered composable lambda built from
                    // AddEmailContent over the current UiState.
                    val supportingText = ComposeSupportNodes.rememberComposableLambda(-1870550066, AddEmailContent(0, normalized), isInvested)
                    // The field shows the address from the state, marks an error from
                    // UiState.isError, offers the e-mail keyboard, and stays on one line.
                    callComposable(isInvested) { OutlinedTextField(
                        responseCode,
                        onValueChange as (String) -> Unit,
                        emailModifier,
                        fieldEnabled,
                        label = AddEmailComposableSingletons.enterEmailLabelLambda as @androidx.compose.runtime.Composable () -> Unit,
                        supportingText = supportingText as @androidx.compose.runtime.Composable () -> Unit,
                        isError = normalized.isError,
                        keyboardOptions = kyberMlKem,
                        singleLine = true
                    ) }
                    // The column ends with 100 dp of empty space, so its last content can scroll
                    // up clear of the button, which is drawn over the bottom of the box.
                    ComposeSupportNodes.spacer(isInvested, openExternalUrlExternal.height(100.dp))
                    // This closes the scrolling column; the button and the loading indicator are
                    // therefore children of the outer box.
                    composer.endNode()
                    val p3Code =
                        ComposeSupportNodes.stringResource(isInvested, StringIds2.continue_button)
                    composer.startReplaceGroup(-1746271574)
                    // The continue action is rebuilt whenever the state, the loading flag or the
                    // callback changes, so a click always tests the current isContinueEnabled and
                    // isLoading values.
                    val stateLifecycle =
                        composer.changed(normalized) or
                            composer.changed(isLoading) or
                            composer.changed(stateLifecycleChangeHandler)
                    var helpCenterUrlAndNetwork =
                        composer.rememberedValue()
                    if (stateLifecycle || helpCenterUrlAndNetwork === emptySlot) {
                        helpCenterUrlAndNetwork =
                            // The merged continue lambda exists nowhere under this shape: it sends
                            // OnContinueClick for a valid address while nothing loads.
                            { if (normalized.isContinueEnabled && !isLoading) stateLifecycleChangeHandler(OnContinueClick) }
                        composer.updateRememberedValue(helpCenterUrlAndNetwork)
                    }
                    val onContinue = helpCenterUrlAndNetwork as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1781939825)
                    val launchMethodWithFallback =
                        normalized.isContinueEnabled
                    // With continue enabled and nothing loading, the container uses
                    // paletteColorTwo; otherwise it uses surfaceVariant. For example,
                    // isContinueEnabled true and isLoading true gives surfaceVariant, matching the
                    // action, which sends nothing in that case.
                    val previousAutoConnectState =
                        if (launchMethodWithFallback && !isLoading) {
                            FixedPalette.paletteColorTwo
                        } else {
                            measurements.surfaceVariant.value.toLong()
                        }
                    composer.endReplaceGroup()
                    val retryCount: Long
                    // The content colour follows the same test: onPrimary when the button can act,
                    // onSurfaceVariant when it cannot. Each choice is kept in its own replace
                    // group.
                    if (launchMethodWithFallback && !isLoading) {
                        composer.startReplaceGroup(-1781933548)
                        retryCount =
                            measurements.onPrimary.value.toLong()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1781931717)
                        retryCount =
                            measurements.onSurfaceVariant.value.toLong()
                        composer.endReplaceGroup()
                    }
                    // The button fills the box width minus 16 dp of padding on every side and sits
                    // at the bottom centre, over the scrolling column.
                    callComposable(isInvested) { ActionButton(
                        p3Code,
                        onContinue,
                        with(otherMethodsExpansion) { keyCount.padding(spacing.dp).align(Alignment.BottomCenter) },
                        containerColor = Color(previousAutoConnectState.toULong()),
                        contentColor = Color(retryCount.toULong())
                    ) }
                    composer.startReplaceGroup(-1781925125)
                    // The indicator is emitted last among the box's children, so while flag is
                    // true it is drawn above the form and the button.
                    if (isLoading) {
                        callComposable(isInvested) { LoadingIndicator() }
                    }
                    composer.endReplaceGroup()
                    // This closes the outer box, ending the nodes opened by the form branch.
                    composer.endNode()
                } else {
                    (isInvested as p_2).skipToGroupEnd()
                }
            }
        }
    }
}
