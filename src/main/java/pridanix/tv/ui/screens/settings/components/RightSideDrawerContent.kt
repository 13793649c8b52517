/*
 * Fills the right-side drawer with a lazy column of LongClickConnectionType entries spaced 12 dp
 * apart. The rows come from a ServerListContent built from this class's eleven constructor values.
 * It is kept in the composition slot table, so LazyColumn gets the same content object across
 * recompositions until an input changes.
 */
package pridanix.tv.ui.screens.settings.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as p_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope as y_2
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.unit.dp
import app.support.callComposable
import functions.ActionCallback
import functions.ActionFunction
import androidx.compose.ui.focus.FocusRequester
import vpn.data.MapMarker

class RightSideDrawerContent(
        val servers: List<LongClickConnectionType>,
        val showHeader: Boolean,
        val selectedServer: MapMarker?,
        val enabled: Boolean,
        val onDismiss: ActionFunction,
        val onSelect: ActionCallback,
        val onBack: ActionCallback,
        val onItemClick: ActionFunction,
        val focusHint: Boolean,
        val focusRequester: FocusRequester,
        val onCancel: ActionFunction
) : Function3<y_2, Composer, Int, Unit> {
    override fun invoke(BoxWithConstraints: y_2, `$composer`: Composer, `$changed`: Int) {
        // When skipping is allowed and the flags pass the mask, the earlier column is kept.
        if ((`$changed` and 17) == 16 && (`$composer` as p_2).skipping) {
            (`$composer` as p_2).skipToGroupEnd()
        } else {
            val arrangement = Arrangement.spacedBy(12.dp)
            val composerImpl = `$composer` as p_2
            composerImpl.startReplaceGroup(-1224400529)
            // A change in any of the eleven inputs forces a new ServerListContent. servers uses
            // changedInstance, an identity check, so a new list with equal contents still
            // rebuilds. The other values are compared with changed, an equality check.
            val inserted = composerImpl.changedInstance(servers) or composerImpl.changed(showHeader) or composerImpl.changed(selectedServer) or composerImpl.changed(enabled) or composerImpl.changed(onDismiss) or composerImpl.changed(onSelect) or composerImpl.changed(onBack) or composerImpl.changed(onItemClick) or composerImpl.changed(focusHint) or composerImpl.changed(focusRequester) or composerImpl.changed(onCancel)
            var rememberedValue = composerImpl.rememberedValue()
            // On first composition the slot is Composer.Empty, so the content is always built
            // once.
            if (inserted || rememberedValue == Composer.Empty) {
                // The arguments are passed by position in this class's constructor order and land
                // under ServerListContent's own parameter names.
                rememberedValue = ServerListContent(servers, showHeader, selectedServer, enabled, onDismiss, onSelect, onBack, onItemClick, focusHint, focusRequester, onCancel)
                composerImpl.updateRememberedValue(rememberedValue)
            }
            // The slot holds an untyped value, and the cast restores the content lambda type that
            // LazyColumn expects.
            val composableLambda = rememberedValue as Function1<LazyListScope, Unit>
            composerImpl.endReplaceGroup()
            callComposable(composerImpl) { LazyColumn(verticalArrangement = arrangement, content = composableLambda) }
        }
    }
}
