package pridanix.tv.ui.screens.settings.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.P_2
import androidx.compose.ui.focus.FocusRequester
import pridanix.tv.ui.screens.allservers.IndexedItemFunction
import app.ui.dispatch.ItemKeyFunction
import vpn.data.MapMarker

class ServerListContent(
    val servers: c8.a_2<*>,
    val showHeader: Boolean,
    val selectedServer: MapMarker?,
    val enabled: Boolean,
    val onSelect: () -> Unit,
    val onLeft: (MapMarker) -> Unit,
    val onRight: (MapMarker) -> Unit,
    val onDismiss: () -> Unit,
    val focusHint: Boolean,
    val focusRequester: FocusRequester,
    val onCancel: () -> Unit
) : Function1<LazyListScope, Unit> {
    /**
     * The header item is added on every pass; showHeader only reaches the per-item content, never
     * this call.
     */
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        `$this$LazyColumn`.item(content = ComposableSingletonsSettingsRowKt.listHeader)
        val itemKey = ItemKeyFunction(18)
        val listKey = servers.size
        val listContentType = P_2(itemKey, 12, this.servers)
        val servers = this.servers
        // By LazyListScope.items parameter order, the P_2 value fills the key slot and
        // IndexedItemFunction the contentType slot; the count is servers.size.
        `$this$LazyColumn`.items(
            listKey,
            listContentType,
            IndexedItemFunction(servers, 11),
            androidx.compose.runtime.internal.a_2(
                2039820996,
                ConnectionItemContent(this.servers, this.showHeader, this.selectedServer, this.enabled, this.onSelect, this.onLeft, this.onRight, this.onDismiss, this.focusHint, this.focusRequester, this.onCancel),
                true
            )
        )
    }
}
