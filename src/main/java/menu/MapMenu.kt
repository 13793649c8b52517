package menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.pause.PauseVpnSheet

/** The map's menu sheet: pausing the VPN. */
object MapMenu {
    /**
     * The pause sheet (app/ui/pause): a tap on an interval reports it to [onPauseSelected], which
     * sends OnPauseClicked and closes the sheet; Cancel calls [onDismiss].
     */
    @Composable
    fun MenuContent(onDismiss: () -> Unit, onPauseSelected: (Any?) -> Unit, modifier: Modifier) =
        PauseVpnSheet(onCollapse = onDismiss, onIntervalSelected = { onPauseSelected(it) }, modifier = modifier)
}
