package pridanix.tv.ui.screens.settings.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.tv.material3.l0_2
import pridanix.tv.ui.screens.home.compose.KeyActionFunction
import app.ids.StringIds2
import app.theme2.getColors
import app.typography.TypographyStyles
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import vpn.data.MapMarker
import y.p0_2
import y.y_2

/**
 * Emits the title, the network list and then a cancel button, in that order.
 */
class AutoConnectNetworkDrawer(
        val servers: List<MapMarker>,
        val networkType: AutoConnectNetworkType,
        val enabled: Boolean,
        val focusRequester: FocusRequester,
        val onDismiss: () -> Unit,
        val onSelect: (MapMarker?) -> Unit,
        val drawerFocus: FocusRequester,
        val listState: Z_2
) : Function3<y_2, Composer, Int, Unit> {
    override fun invoke(BoxWithConstraints: y_2, `$composer`: Composer, `$changed`: Int) {
        if ((`$changed` and 17) == 16 && (`$composer` as p_2).E()) {
            (`$composer` as p_2).V()
        } else {
            val title = e1.f_2.x(`$composer`, StringIds2.connect_when_using_label)
            l0_2.b(title, y.b_2.x(Modifier, 0f, 0f, 0f, 30f, 7), getColors().drawerTitle, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.textStyle16Sp, `$composer`, 48, 1572864, 65528)
            // Shared by the list arrangement and the cancel button's modifier, so changing it
            // moves both.
            val spacing = 12f
            val arrangement = y.k_2.g(spacing)
            val composerImpl = `$composer` as p_2
            composerImpl.b0(-1224400529)
            // networkType is compared by ordinal; listState is not checked, so a new listState
            // alone keeps the list built with the old one.
            val inserted = composerImpl.h(servers) or composerImpl.d(networkType.ordinal) or composerImpl.g(enabled) or composerImpl.f(focusRequester) or composerImpl.f(onDismiss) or composerImpl.f(onSelect)
            var rememberedValue = composerImpl.P()
            if (inserted || rememberedValue == Composer.Empty) {
                rememberedValue = AutoConnectNetworkList(servers, networkType, enabled, focusRequester, onDismiss, onSelect, listState)
                composerImpl.m0(rememberedValue)
            }
            val composableLambda = rememberedValue as Function1<LazyListScope, Unit>
            composerImpl.p(false)
            androidx.compose.foundation.lazy.o_2.a(null, null, null, arrangement, null, null, false, null, composableLambda, composerImpl, 24576, 495)
            val cancel = e1.f_2.x(composerImpl, StringIds2.cancel)
            var focusable = androidx.compose.ui.focus.c_2.k(y.b_2.v(Modifier, 0f, spacing, 1), drawerFocus).then(p0_2.a)
            composerImpl.b0(5004770)
            var focusCallback = composerImpl.P()
            // Built only while the slot is empty and reused afterwards, so it keeps the first
            // listState it saw.
            if (focusCallback == Composer.Empty) {
                focusCallback = androidx.compose.foundation.text.l_2(listState, 15)
                composerImpl.m0(focusCallback)
            }
            composerImpl.p(false)
            focusable = androidx.compose.ui.focus.c_2.u(focusable, focusCallback as (FocusState) -> Unit)
            composerImpl.b0(5004770)
            // The key handler is rebuilt only when onDismiss changes.
            val inserted2 = composerImpl.f(onDismiss)
            var rememberedValue2 = composerImpl.P()
            if (inserted2 || rememberedValue2 == Composer.Empty) {
                rememberedValue2 = KeyActionFunction(6, onDismiss)
                composerImpl.m0(rememberedValue2)
            }
            composerImpl.p(false)
            // onDismiss reaches both the key handler and the button's own action.
            SettingsButton(0, composerImpl, d0.c_2.d(focusable, rememberedValue2 as (d0.b_2) -> Boolean), cancel, onDismiss)
        }
    }
}
