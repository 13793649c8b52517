package pridanix.tv.ui.screens.settings.components

import androidx.compose.foundation.lazy.LazyListScope
import app.support.lambdaOfAnyArity
import androidx.compose.ui.focus.FocusRequester
import pridanix.tv.ui.screens.home.compose.lazyItemContent
import functions.ActionCallback
import functions.ActionFunction
import vpn.data.MapMarker

class ServerListContent(
    val servers: List<LongClickConnectionType>,
    val showHeader: Boolean,
    val selectedServer: MapMarker?,
    val enabled: Boolean,
    val onSelect: ActionFunction,
    val onLeft: ActionCallback,
    val onRight: ActionCallback,
    val onDismiss: ActionFunction,
    val focusHint: Boolean,
    val focusRequester: FocusRequester,
    val onCancel: ActionFunction
) : Function1<LazyListScope, Unit> {
    /**
     * The header item is added on every pass; showHeader only reaches the per-item content, never
     * this call.
     */
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        `$this$LazyColumn`.item(content = lambdaOfAnyArity(ComposableSingletonsSettingsRowKt.ActionRowLambda))
        // The key selector (ItemKeyFunction kind 18) exists nowhere: the entry itself is the key.
        val itemKey: (Any?) -> Any = { it!! }
        val listKey = servers.size
        // The merged key lambda P_2 kind 12: the key of the entry at the index.
        val listContentType: (Int) -> Any = { index -> itemKey(this.servers[index]) }
        val servers = this.servers
        // By LazyListScope.items parameter order, the P_2 value fills the key slot and
        // IndexedItemFunction the contentType slot; the count is servers.size.
        `$this$LazyColumn`.items(
            listKey,
            listContentType,
            // IndexedItemFunction kind 11: the default content type, null for every entry.
            { _: Int -> null },
            lazyItemContent(
                2039820996,
                true,
                ConnectionItemContent(this.servers, this.showHeader, this.selectedServer, this.enabled, this.onSelect, this.onLeft, this.onRight, this.onDismiss, this.focusHint, this.focusRequester, this.onCancel)
            )
        )
    }
}
