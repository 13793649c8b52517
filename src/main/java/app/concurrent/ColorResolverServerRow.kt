/*
 * Draws one server row as a composable; the file-level JvmName puts its compiled function in the
 * ColorResolver facade class, shared with other files of that name.
 */
@file:JvmName("ColorResolver")
@file:JvmMultifileClass

package app.concurrent

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Written from ServerRowContent's line (its restarter): one server row with its flag, name, ping,
 * load and selection; a tap hands the server's name to [onClick].
 */
@Composable
fun serverRow(
    serverName: String,
    pingMs: Int?,
    loadPercent: Int?,
    onClick: (Any?) -> Any?,
    modifier: Modifier = Modifier,
    flagResId: Int? = null,
    countryCode: String? = null,
    isSelected: Boolean = false,
) {
    // Clickable comes before padding, so the padded area also takes taps; only serverName reaches
    // onClick.
    Row(modifier.clickable { onClick(serverName) }.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        if (flagResId != null) Image(painterResource(flagResId), countryCode, Modifier.size(24.dp))
        // Weight 1 gives the name all leftover width, pushing ping, load and the radio button to
        // the end.
        Text(serverName, Modifier.weight(1f).padding(horizontal = 8.dp))
        if (pingMs != null) Text(pingMs.toString(), Modifier.padding(horizontal = 4.dp))
        if (loadPercent != null) Text(loadPercent.toString(), Modifier.padding(horizontal = 4.dp))
        // With a null onClick the radio button takes no taps itself; it only shows isSelected.
        RadioButton(isSelected, null)
    }
}
