package pridanix.tv.ui.screens.settings.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState as Z_2
import androidx.compose.ui.focus.FocusRequester
import pridanix.tv.ui.screens.home.compose.lazyItemContent
import functions.ActionCallback
import functions.ActionFunction
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import vpn.data.MapMarker

class AutoConnectNetworkList(
    val servers: List<AutoConnectNetworkType>,
    val networkType: AutoConnectNetworkType,
    val enabled: Boolean,
    val focusRequester: FocusRequester,
    val onDismiss: ActionFunction,
    val onSelect: ActionCallback,
    val listState: Z_2<*>
) : Function1<LazyListScope, Unit> {
    /**
     * Unlike ServerListContent no header item is added, so the list starts with the first server.
     */
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        // The key selector (ItemKeyFunction kind 19) exists nowhere: the entry itself is the key.
        val itemKey: (Any?) -> Any = { it!! }
        val listKey = servers.size
        // The merged key lambda P_2 kind 13: the key of the entry at the index.
        val listContentType: (Int) -> Any = { index -> itemKey(this.servers[index]) }
        val servers = this.servers
        // The P_2 value fills the items key slot and IndexedItemFunction the contentType slot; an
        // empty servers list adds no items.
        `$this$LazyColumn`.items(
            listKey,
            listContentType,
            // IndexedItemFunction kind 12: the default content type, null for every entry.
            { _: Int -> null },
            lazyItemContent(
                2039820996,
                true,
                AutoConnectNetworkItem(this.servers, this.networkType, this.enabled, this.focusRequester, this.onDismiss, this.onSelect, this.listState)
            )
        )
    }
}
