package pridanix.tv.ui.screens.settings.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.P_2
import androidx.compose.runtime.Z_2
import androidx.compose.ui.focus.FocusRequester
import pridanix.tv.ui.screens.allservers.IndexedItemFunction
import app.ui.dispatch.ItemKeyFunction
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import vpn.data.MapMarker

class AutoConnectNetworkList(
    val servers: List<MapMarker>,
    val networkType: AutoConnectNetworkType,
    val enabled: Boolean,
    val focusRequester: FocusRequester,
    val onDismiss: () -> Unit,
    val onSelect: (MapMarker?) -> Unit,
    val listState: Z_2
) : Function1<LazyListScope, Unit> {
    /**
     * Unlike ServerListContent no header item is added, so the list starts with the first server.
     */
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        val itemKey = ItemKeyFunction(19)
        val listKey = servers.size
        val listContentType = P_2(itemKey, 13, this.servers)
        val servers = this.servers
        // The P_2 value fills the items key slot and IndexedItemFunction the contentType slot; an
        // empty servers list adds no items.
        `$this$LazyColumn`.items(
            listKey,
            listContentType,
            IndexedItemFunction(servers, 12),
            androidx.compose.runtime.internal.a_2(
                2039820996,
                AutoConnectNetworkItem(this.servers, this.networkType, this.enabled, this.focusRequester, this.onDismiss, this.onSelect, this.listState),
                true
            )
        )
    }
}
