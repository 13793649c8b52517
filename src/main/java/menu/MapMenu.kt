package menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ids.StringIds2
import com.dordarix.vpn.ui.model.PauseInterval

/** The map's menu sheet: pausing the VPN. */
object MapMenu {
    /**
     * Title, description, one button per [PauseInterval] (a tap reports the interval to
     * [onPauseSelected], which sends OnPauseClicked and closes the sheet) and Cancel ([onDismiss]).
     * The layout is a guess: the original composable exists nowhere.
     */
    @Composable
    fun MenuContent(onDismiss: () -> Unit, onPauseSelected: (Any?) -> Unit, modifier: Modifier) {
        Column(modifier.fillMaxWidth()) {
            Text(stringResource(StringIds2.pause_vpn_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(StringIds2.pause_vpn_description), style = MaterialTheme.typography.bodyMedium)
            PauseInterval.entries.forEach { interval ->
                TextButton(onClick = { onPauseSelected(interval) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(interval.textRes))
                }
            }
            TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(stringResource(StringIds2.cancel)) }
        }
    }
}
