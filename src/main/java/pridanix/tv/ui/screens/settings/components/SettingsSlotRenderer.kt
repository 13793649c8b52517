package pridanix.tv.ui.screens.settings.components

import androidx.compose.foundation.A0_2
import androidx.compose.material3.B1_2
import androidx.compose.material3.l1
import androidx.compose.material3.v0_2
import androidx.compose.material3.z1_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.node.f_2
import androidx.tv.material3.i0
import pridanix.tv.ui.components.TvComponentsKt
import callbacks.MapCallbackAdapter
import com.dordarix.vpn.ui.component.ConnectionComponentsKt
import com.dordarix.vpn.ui.component.custom.CustomComponentsKt
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AddEmailComposableSingletons
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AddEmailContent
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AutoConnectAction
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.UiState
import factory.ReturnRestoreCallbackAdapter
import app.factory.ScreenLambda
import app.ids.DrawableResources
import app.ids.StringIds2
import app.theme.FixedPalette
import app.theme2.TvColorsKt
import app.typography.TypographyStyles
import y.p0_2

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
     * Kind 2. The field reads flag as a loading state: true disables the e-mail field, drops the
     * accent colours on Continue and shows the loading indicator. The field reads extra only the
     * first time the focus lambda is created.
     */
    constructor(
        isVisible: A0_2,
        autoConnectState: UiState,
        isEnabled: Boolean,
        onEmailChange: (Any?) -> Unit,
        focusRequester: Z_2,
    ) : this(
        kind = 2,
        primary = isVisible,
        flag = isEnabled,
        callback = onEmailChange,
        secondary = autoConnectState,
        extra = focusRequester,
    )

    /**
     * Kind 0. All five values go unchanged into ScreenLambda, and each one is also a key, so
     * changing any of them builds a new list-content lambda.
     */
    constructor(
        onSignOut: List<*>,
        onPortalRedirect: (Any?) -> Unit,
        showStartTrialCtaOnMyPlanCard: Boolean,
        appInfoUiState: androidx.compose.ui.focus.w_2,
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
     * Kind 1. If flag is false, the row has no trailing control. If primary is null, a set-up
     * button is shown in place of a switch. If extra is null, the subtitle line and its spacer are
     * left out.
     */
    constructor(
        itemWasClicked: Boolean,
        notificationPermissionState: Boolean?,
        onRequestPermission: androidx.compose.foundation.interaction.l_2,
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
     * p2 must be a p_2 and p3 a Number, or the casts throw. Any kind other than 0 or 1 falls
     * through to the e-mail form.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        when (kind) {
            0 -> {
                p1 as y.y_2
                val isReturnToTvFocused = p2 as androidx.compose.runtime.k_2
                val isLogoutFocused = (p3 as Number).toInt()
                // The body runs unless the low bits equal 16 and E() returns true. In that case
                // only V() is called. For example, flags 0x10 give 0x10 and 0x11 = 16, which may
                // skip. Flags 0x11 give 17, which always run.
                if ((isLogoutFocused and 0x11) != 16 || !(isReturnToTvFocused as p_2).E()) {
                    val isExpandViewFocused = y.k_2.g(12)
                    val composer = isReturnToTvFocused as p_2
                    // The group opened here is closed by p(false) before the list call. Without
                    // the close, the later groups would be misnested.
                    composer.b0(-1224400529)
                    // Any input that reports a change forces a new lambda. With no change, the
                    // instance stored in the slot is reused.
                    val changed = composer.h(primary as List<*>) or
                        composer.f(callback as (Any?) -> Unit) or
                        composer.g(flag)
                    val isHelpCenterFocused = secondary as androidx.compose.ui.focus.w_2
                    val force = changed or
                        composer.f(isHelpCenterFocused) or
                        composer.f(extra as () -> Unit)
                    var isContactUsMainFocused = composer.P()

                    // The sentinel j.a means the slot is still empty, so the lambda is built on
                    // the first pass even when nothing reports a change.
                    if (force || isContactUsMainFocused === androidx.compose.runtime.j.a) {
                        val screenLambda = ScreenLambda(
                            primary as List<*>,
                            callback as (Any?) -> Unit,
                            flag,
                            isHelpCenterFocused,
                            extra as () -> Unit
                        )
                        // The lambda is stored before use so that the next pass can return it from
                        // P().
                        composer.m0(screenLambda)
                        isContactUsMainFocused = screenLambda
                    }
                    val listContent = isContactUsMainFocused as (Any?) -> Unit
                    composer.p(false)
                    androidx.compose.foundation.lazy.o_2.a(
                        null, null, null, isExpandViewFocused, null, null, false, null, listContent, composer,
                        24576, 495
                    )
                } else {
                    (isReturnToTvFocused as p_2).V()
                }
            }

            1 -> {
                p1 as y.s_2
                val isLowExpected = p2 as androidx.compose.runtime.k_2
                val index = (p3 as Number).toInt()
                // This uses the same skip rule as kind 0: the low bits equal 16 and E() is true.
                if ((index and 0x11) != 16 || !(isLowExpected as p_2).E()) {
                    val code = androidx.compose.ui.l_2.b
                    val spacing = 16f
                    val headerContentDescription = y.b_2.t(
                        p0_2.a,
                        spacing
                    )
                    val account = androidx.compose.ui.c_2.C
                    val helpCenterExternalUrlSecurity = y.k0_2.a(
                        y.k_2.a,
                        account,
                        isLowExpected,
                        48
                    )
                    val composer = isLowExpected as p_2
                    val i = composer.T.hashCode()
                    val j = composer.l()
                    val k = androidx.compose.ui.a_2.c(isLowExpected, headerContentDescription)
                    val kyberMlKemValue = f_2.b
                    // A node opens here. k() creates it when S is true, and p0() reuses the
                    // existing one otherwise. The q_2 setters below must follow this step and must
                    // come before the matching p(true).
                    composer.f0()
                    if (composer.S) {
                        composer.k(kyberMlKemValue)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = f_2.f
                    q_2.I(isLowExpected, helpCenterExternalUrlSecurity, setMeasurePolicy)
                    val setLocalMap = f_2.e
                    q_2.I(isLowExpected, j, setLocalMap)
                    val setHash = f_2.g
                    q_2.y(isLowExpected, i, setHash)
                    val nodeUpdate = f_2.h
                    q_2.E(isLowExpected, nodeUpdate)
                    val setModifier = f_2.d
                    q_2.I(isLowExpected, k, setModifier)
                    // This condition is a constant and never holds, so the row is always built.
                    if (1f <= 0.0) {
                        z.a_2.a("invalid weight; must be greater than zero")
                    }
                    val itemText =
                        y.V_2(
                            1f,
                            true
                        )
                    // The inner node takes a weight of 1f, so it fills the width left over by the
                    // trailing control.
                    val onDowngrade = y.v_2.a(
                        y.k_2.c,
                        androidx.compose.ui.c_2.E,
                        isLowExpected,
                        0
                    )
                    val retry = composer.T.hashCode()
                    val downgradePromoDefaultPlan =
                        composer.l()
                    val originalAmount = androidx.compose.ui.a_2.c(
                        isLowExpected,
                        itemText
                    )
                    // A second node opens here, inside the first. The p(true) calls at the end of
                    // the title block and after the trailing control close them in reverse order.
                    composer.f0()
                    if (composer.S) {
                        composer.k(kyberMlKemValue)
                    } else {
                        composer.p0()
                    }
                    q_2.I(isLowExpected, onDowngrade, setMeasurePolicy)
                    q_2.I(isLowExpected, downgradePromoDefaultPlan, setLocalMap)
                    androidx.compose.ui.autofill.n_2.t(retry, isLowExpected, setHash, isLowExpected, nodeUpdate)
                    q_2.I(isLowExpected, originalAmount, setModifier)
                    val attributedEntitlementCurrency =
                        TvColorsKt.getColors().text
                    val titleStyle = TypographyStyles.itemTitle
                    androidx.tv.material3.l0_2.b(
                        secondary as String, null, attributedEntitlementCurrency, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleStyle, isLowExpected, 0, 1572864, 65530
                    )
                    // This group wraps the optional subtitle. It is opened and closed whether or
                    // not extra is null.
                    composer.b0(132109307)
                    val itemStyle = extra as String?
                    if (itemStyle != null) {
                        // The 4f spacer is only added together with the subtitle, so a null extra
                        // leaves no gap.
                        y.b_2.f(isLowExpected, p0_2.d(code, 4f))
                        androidx.tv.material3.l0_2.b(
                            itemStyle, null, TvColorsKt.getColors().text, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, TypographyStyles.itemSubtitle, isLowExpected, 0, 1572864,
                            65530
                        )
                    }
                    // This closes the subtitle group. The p(true) that follows closes the inner
                    // node, so the trailing control sits beside the text and not under it.
                    composer.p(false)
                    composer.p(true)
                    composer.b0(202898436)
                    // With flag false, nothing trails the text, and primary is never read.
                    if (flag) {
                        // A 16f gap separates the text from the switch or the button.
                        y.b_2.f(isLowExpected, p0_2.o(code, spacing))
                        val downgradePromoDefaultPlan2 =
                            primary as Boolean?
                        if (downgradePromoDefaultPlan2 != null) {
                            // The switch branch and the button branch open groups with different
                            // keys. Each branch closes its group before leaving.
                            composer.b0(1994989529)
                            val softRetirementReason: Boolean = downgradePromoDefaultPlan2
                            val thumbColor = TvColorsKt.getColors().switchThumb
                            // The unchecked thumb colour is derived from switchThumb with 0.4f.
                            // The same value serves as the unchecked border.
                            val focusScale =
                                androidx.compose.ui.graphics.t_2.b(
                                    0.4f,
                                    TvColorsKt.getColors().switchThumb
                                )
                            val focusContainerColor =
                                TvColorsKt.getColors().switchCheckedTrack
                            val primaryTextColor =
                                TvColorsKt.getColors().switchUncheckedTrack
                            val settingsSectionCardShape =
                                TvColorsKt.getColors().switchCheckedBorder
                            val focusBgAtTransition =
                                androidx.compose.ui.graphics.t_2.b(
                                    0.4f,
                                    TvColorsKt.getColors().switchThumb
                                )
                            composer.c0(-1594982755)
                            val unspecified = androidx.compose.ui.graphics.t_2.k
                            val defaults = androidx.tv.material3.g_2.m(
                                composer.j(androidx.tv.material3.x_2.a) as androidx.tv.material3.v_2
                            )
                            // Each supplied colour is used unless it equals the unspecified
                            // colour, in which case the theme default read above is used.
                            val checkedThumbColor = if (thumbColor == unspecified) defaults.a else thumbColor
                            val checkedTrackColor =
                                if (focusContainerColor == unspecified) defaults.b else focusContainerColor
                            val checkedBorderColor =
                                if (settingsSectionCardShape != unspecified) settingsSectionCardShape else defaults.c
                            // This compares unspecified with itself, so the checked icon colour
                            // always comes from defaults. The same holds for the unchecked icon
                            // and all disabled colours below.
                            val checkedIconColor = if (unspecified != unspecified) unspecified else defaults.d
                            val uncheckedThumbColor = if (focusScale == unspecified) defaults.e else focusScale
                            val uncheckedTrackColor =
                                if (primaryTextColor == unspecified) defaults.f else primaryTextColor
                            val uncheckedBorderColor =
                                if (focusBgAtTransition == unspecified) defaults.g else focusBgAtTransition
                            val uncheckedIconColor = if (unspecified != unspecified) unspecified else defaults.h
                            val disabledCheckedThumbColor = if (unspecified != unspecified) unspecified else defaults.i_2
                            val disabledCheckedTrackColor = if (unspecified != unspecified) unspecified else defaults.j
                            val disabledCheckedBorderColor = if (unspecified != unspecified) unspecified else defaults.k
                            val disabledCheckedIconColor = if (unspecified != unspecified) unspecified else defaults.l
                            val disabledUncheckedThumbColor = if (unspecified != unspecified) unspecified else defaults.m
                            val disabledUncheckedTrackColor = if (unspecified != unspecified) unspecified else defaults.n
                            val disabledUncheckedBorderColor = if (unspecified != unspecified) unspecified else defaults.o
                            val disabledUncheckedIconColor = if (unspecified == unspecified) defaults.p else unspecified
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
                            // This closes the c0 group opened before the colour resolution, ahead
                            // of the switch call.
                            composer.p(false)
                            androidx.tv.material3.k0_2.a(
                                softRetirementReason, null, null, null, false, switchColors, null, isLowExpected, 48,
                                92
                            )
                            composer.p(false)
                        } else {
                            composer.b0(1995683340)
                            val setUpText = e1.f_2.x(isLowExpected, StringIds2.set_up)
                            val buttonStyle = TypographyStyles.buttonLabel
                            val buttonColor = TvColorsKt.getColors().buttonContainer
                            val buttonModifier = p0_2.o(code, 74f)
                            composer.b0(1849434622)
                            // The click lambda is kept without keys, so it is created once and
                            // reused on later passes.
                            var onSetUp = composer.P()
                            if (onSetUp === androidx.compose.runtime.j.a) {
                                onSetUp = ReturnRestoreCallbackAdapter(15)
                                composer.m0(onSetUp)
                            }
                            val onSetUpClick = onSetUp as () -> Unit
                            composer.p(false)
                            // callback is passed through here as the button's l_2 argument, and
                            // the kept lambda is the click action.
                            TvComponentsKt.TvButton(
                                buttonModifier, 0L, 0L, 0L, buttonColor, setUpText, buttonStyle, null,
                                callback as androidx.compose.foundation.interaction.l_2, onSetUpClick, isLowExpected,
                                907542534, 142
                            )
                            composer.p(false)
                        }
                    }
                    // The first p(false) closes the trailing-control group. The p(true) then
                    // closes the outer node.
                    composer.p(false)
                    composer.p(true)
                } else {
                    (isLowExpected as p_2).V()
                }
            }

            else -> {
                val paddingValues = p1 as y.e0_2
                val isInvested =
                    p2 as androidx.compose.runtime.k_2
                val changedFlags = (p3 as Number).toInt()
                // When bits 6 are clear, the composer is asked whether paddingValues changed, and
                // 4 or 2 is added. For example, flags 0 with no change give 2. Then 2 and 0x13 =
                // 2, which is not 18, so the body runs.
                val dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((isInvested as p_2).f(paddingValues)) 4 else 2)
                } else {
                    changedFlags
                }
                // A skip needs 0x13 to mask to 18: bit 0x10 set, bit 2 set, bit 1 clear. For
                // example, flags 0x10 with no change give 0x12, which can skip if E() is true.
                if ((dirty and 0x13) != 18 || !(isInvested as p_2).E()) {
                    val downgradePlan = p0_2.c
                    // The padding from p1 is applied to the outer container. That is why it takes
                    // part in the change check.
                    val containerModifier = y.b_2.m(y.b_2.s(downgradePlan, paddingValues))
                    val helpCenterExternalUrl = y.o_2.d(
                        androidx.compose.ui.c_2.c,
                        false
                    )
                    val composer = isInvested as p_2
                    val kyberCiphertext = composer.T.hashCode()
                    val setLinkFlow =
                        composer.l()
                    val openHelpCenterViaIntent =
                        androidx.compose.ui.a_2.c(
                            isInvested,
                            containerModifier
                        )
                    val nodeFactory = f_2.b
                    // The outer node opens here. It is closed by the p(true) at the end of the
                    // form.
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = f_2.f
                    q_2.I(isInvested, helpCenterExternalUrl, setMeasurePolicy)
                    val setLocalMap = f_2.e
                    q_2.I(isInvested, setLinkFlow, setLocalMap)
                    val setHash = f_2.g
                    q_2.y(isInvested, kyberCiphertext, setHash)
                    val nodeUpdate = f_2.h
                    q_2.E(isInvested, nodeUpdate)
                    val setModifier = f_2.d
                    q_2.I(isInvested, openHelpCenterViaIntent, setModifier)
                    val otherMethodsExpansion = y.t_2.a
                    val openExternalUrlExternal =
                        androidx.compose.ui.l_2.b
                    val spacing = 16f
                    // The inner column gets 16f side padding and the primary modifier. The image,
                    // texts and field sit inside it.
                    val probeMainPackage = androidx.compose.foundation.i.w(
                        y.b_2.v(downgradePlan, spacing, 0.0f, 2),
                        primary as A0_2
                    )
                    val openHelpCenterExternalUrl =
                        androidx.compose.ui.c_2.F
                    val provisionalPackageFound =
                        y.v_2.a(
                            y.k_2.c,
                            openHelpCenterExternalUrl,
                            isInvested,
                            48
                        )
                    val probeViaInstalledMethod =
                        composer.T.hashCode()
                    val openExternalUrlReturnReason =
                        composer.l()
                    val downgradeAtPeriodEndFallback =
                        androidx.compose.ui.a_2.c(
                            isInvested,
                            probeMainPackage
                        )
                    // The inner node is nested in the outer one and closed by the p(true) after
                    // the 100f spacer.
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    q_2.I(isInvested, provisionalPackageFound, setMeasurePolicy)
                    q_2.I(isInvested, openExternalUrlReturnReason, setLocalMap)
                    androidx.compose.ui.autofill.n_2.t(
                        probeViaInstalledMethod, isInvested, setHash, isInvested, nodeUpdate
                    )
                    q_2.I(isInvested, downgradeAtPeriodEndFallback, setModifier)
                    androidx.compose.foundation.i.c(
                        e0.e_2.q(DrawableResources.ic_contact_us, isInvested, 0),
                        null,
                        y.b_2.v(p0_2.k(openExternalUrlExternal, 220f), 0.0f, spacing, 1),
                        null,
                        null,
                        0.0f,
                        null,
                        isInvested,
                        440,
                        120
                    )
                    val stringResource =
                        e1.f_2.x(isInvested, StringIds2.add_email_address)
                    val isPurchaseRestoreResult =
                        B1_2.a
                    val purchaseRestoreSucceeded =
                        isInvested as p_2
                    val createdFromRestore =
                        (purchaseRestoreSucceeded.j(isPurchaseRestoreResult) as z1_2).f
                    val widthInOpenExternalUrl =
                        p0.k_2.B
                    l1.b(
                        stringResource, y.b_2.x(openExternalUrlExternal, 0.0f, 0.0f, 0.0f, 8f, 7), 0L, 0L, null,
                        widthInOpenExternalUrl, null, 0L, null, null, 0L, 0, false, 0, 0, null, createdFromRestore,
                        isInvested, 196656, 0, 65500
                    )
                    val description =
                        e1.f_2.x(isInvested, StringIds2.enter_the_email_address)
                    // The description uses the s colour of the material scheme and alignment value
                    // 3.
                    val outerContainerTopPadding =
                        (purchaseRestoreSucceeded.j(isPurchaseRestoreResult) as z1_2).j
                    val measurements =
                        androidx.compose.material3.z_2.a
                    val keyRestored =
                        (purchaseRestoreSucceeded.j(measurements) as androidx.compose.material3.x_2).s
                    l1.b(
                        description, y.b_2.x(openExternalUrlExternal, 0.0f, 0.0f, 0.0f, 24f, 7), keyRestored, 0L,
                        null, null, null, 0L, null, v0.j(3), 0L, 0, false, 0, 0, null, outerContainerTopPadding,
                        isInvested, 48, 0, 65016
                    )
                    val normalized =
                        secondary as UiState
                    val responseCode =
                        normalized.email
                    val keyCount = p0_2.a
                    // This lambda is kept without keys, so it is built from extra only on the
                    // first pass. Later focus requesters are ignored while the slot holds it.
                    composer.b0(5004770)
                    var forcePrimary =
                        composer.P()
                    val emptySlot = androidx.compose.runtime.j.a
                    if (forcePrimary === emptySlot) {
                        val simulatedResponse =
                            extra as Z_2
                        forcePrimary = androidx.compose.foundation.text.l_2(simulatedResponse, 18)
                        composer.m0(forcePrimary)
                    }
                    val helpCenterOverrideTarget =
                        forcePrimary as (Any?) -> Unit
                    composer.p(false)
                    val emailModifier =
                        androidx.compose.ui.focus.c_2.u(keyCount, helpCenterOverrideTarget)
                    val kyberMlKem =
                        androidx.compose.foundation.text.Z_2(6, 115)
                    val isLoading = flag
                    // The field is disabled while loading, so the e-mail cannot change during a
                    // pending action.
                    val fieldEnabled =
                        !isLoading
                    composer.b0(5004770)
                    val stateLifecycleChangeHandler =
                        callback as (Any?) -> Unit
                    // The value-change wrapper is rebuilt whenever callback changes, so edits
                    // always reach the current handler.
                    val focusedMenu =
                        composer.f(stateLifecycleChangeHandler)
                    var customerCenterConfig = composer.P()
                    if (focusedMenu || customerCenterConfig === emptySlot) {
                        customerCenterConfig =
                            MapCallbackAdapter(stateLifecycleChangeHandler, 17)
                        composer.m0(customerCenterConfig)
                    }
                    val onValueChange = customerCenterConfig as (Any?) -> Unit
                    composer.p(false)
                    // The field shows normalized.email, and its error state follows
                    // normalized.isError. Edits go through onValueChange and do not change
                    // normalized directly.
                    v0_2.a(
                        responseCode,
                        onValueChange,
                        emailModifier,
                        fieldEnabled,
                        false,
                        null,
                        AddEmailComposableSingletons.emailLabel,
                        null,
                        null,
                        null,
                        null,
                        null,
                        Q.g_2.d(-1870550066, AddEmailContent(0, normalized), isInvested),
                        normalized.isError,
                        null,
                        kyberMlKem,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        null,
                        isInvested,
                        1572864,
                        12779904,
                        0,
                        8212400
                    )
                    // The 100f spacer is the last child of the inner column.
                    y.b_2.f(isInvested, p0_2.d(openExternalUrlExternal, 100f))
                    // This closes the inner column. The Continue button and the indicator below
                    // belong to the outer container.
                    composer.p(true)
                    val p3Code =
                        e1.f_2.x(isInvested, StringIds2.continue_button)
                    composer.b0(-1746271574)
                    // onContinue is rebuilt when the state, the loading flag or callback changes.
                    // Without these keys, it could act on an outdated state.
                    val stateLifecycle =
                        composer.f(normalized) or
                            composer.g(isLoading) or
                            composer.f(stateLifecycleChangeHandler)
                    var helpCenterUrlAndNetwork =
                        composer.P()
                    if (stateLifecycle || helpCenterUrlAndNetwork === emptySlot) {
                        helpCenterUrlAndNetwork =
                            AutoConnectAction(normalized, isLoading, stateLifecycleChangeHandler)
                        composer.m0(helpCenterUrlAndNetwork)
                    }
                    val onContinue = helpCenterUrlAndNetwork as () -> Unit
                    composer.p(false)
                    composer.b0(-1781939825)
                    val launchMethodWithFallback =
                        normalized.isEmailValid
                    // The accent background and the b content colour are used only when the e-mail
                    // is valid and nothing is loading. Otherwise r and s are used. For example, a
                    // valid e-mail while loading still gets r and s.
                    val previousAutoConnectState =
                        if (launchMethodWithFallback && !isLoading) {
                            FixedPalette.accent
                        } else {
                            (purchaseRestoreSucceeded.j(measurements) as androidx.compose.material3.x_2).r
                        }
                    composer.p(false)
                    val retryCount: Long
                    // Each branch opens and closes its own keyed group, so switching between them
                    // keeps the slots apart.
                    if (launchMethodWithFallback && !isLoading) {
                        composer.b0(-1781933548)
                        retryCount =
                            (purchaseRestoreSucceeded.j(measurements) as androidx.compose.material3.x_2).b
                        composer.p(false)
                    } else {
                        composer.b0(-1781931717)
                        retryCount =
                            (purchaseRestoreSucceeded.j(measurements) as androidx.compose.material3.x_2).s
                        composer.p(false)
                    }
                    ConnectionComponentsKt.ActionButton(
                        p3Code,
                        onContinue,
                        previousAutoConnectState,
                        retryCount,
                        0L,
                        null,
                        0L,
                        otherMethodsExpansion.a(y.b_2.t(keyCount, spacing), androidx.compose.ui.c_2.z),
                        isInvested,
                        0,
                        112
                    )
                    composer.b0(-1781925125)
                    // The indicator is added after the button inside the outer container, only
                    // while flag is true. Its group is opened and closed either way.
                    if (isLoading) {
                        CustomComponentsKt.LoadingIndicator(null, null, isInvested, 0, 3)
                    }
                    composer.p(false)
                    // This closes the outer node opened at the top of the form.
                    composer.p(true)
                } else {
                    (isInvested as p_2).V()
                }
            }
        }
    }
}
