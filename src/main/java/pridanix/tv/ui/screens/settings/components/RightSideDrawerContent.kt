package pridanix.tv.ui.screens.settings.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import androidx.compose.ui.focus.FocusRequester
import vpn.data.MapMarker
import y.y_2

class RightSideDrawerContent(
        val servers: c8.a_2<*>,
        val showHeader: Boolean,
        val selectedServer: MapMarker?,
        val enabled: Boolean,
        val onDismiss: () -> Unit,
        val onSelect: (MapMarker) -> Unit,
        val onBack: (MapMarker) -> Unit,
        val onItemClick: () -> Unit,
        val focusHint: Boolean,
        val focusRequester: FocusRequester,
        val onCancel: () -> Unit
) : Function3<y_2, Composer, Int, Unit> {
    override fun invoke(BoxWithConstraints: y_2, `$composer`: Composer, `$changed`: Int) {
        if ((`$changed` and 17) == 16 && (`$composer` as p_2).E()) {
            (`$composer` as p_2).V()
        } else {
            val arrangement = y.k_2.g(12f)
            val composerImpl = `$composer` as p_2
            composerImpl.b0(-1224400529)
            // `or` evaluates every check, so none is skipped after an earlier one has already
            // returned true.
            val inserted = composerImpl.h(servers) or composerImpl.g(showHeader) or composerImpl.f(selectedServer) or composerImpl.g(enabled) or composerImpl.f(onDismiss) or composerImpl.f(onSelect) or composerImpl.f(onBack) or composerImpl.f(onItemClick) or composerImpl.g(focusHint) or composerImpl.f(focusRequester) or composerImpl.f(onCancel)
            var rememberedValue = composerImpl.P()
            // A new ServerListContent is built only when a check reports a change or the slot is
            // still Composer.Empty; otherwise the stored one is reused.
            if (inserted || rememberedValue == Composer.Empty) {
                // Arguments bind by position: onDismiss fills its onSelect, onSelect fills onLeft,
                // onBack fills onRight and onItemClick fills onDismiss.
                rememberedValue = ServerListContent(servers, showHeader, selectedServer, enabled, onDismiss, onSelect, onBack, onItemClick, focusHint, focusRequester, onCancel)
                composerImpl.m0(rememberedValue)
            }
            val composableLambda = rememberedValue as Function1<LazyListScope, Unit>
            composerImpl.p(false)
            androidx.compose.foundation.lazy.o_2.a(null, null, null, arrangement, null, null, false, null, composableLambda, composerImpl, 24576, 495)
        }
    }
}
