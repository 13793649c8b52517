/*
 * Composable lambda for a BoxScope that draws ConnectionComponent from its stored flags, icon and
 * texts, passing selected as the error flag. Selected must be non-null whenever this runs.
 */
package pridanix.tv.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxScope as s_2
import androidx.compose.ui.Modifier
import app.support.callComposable

internal class ConnectionHeaderSurface(
    private val enabled: Boolean,
    private val checked: Boolean,
    private val selected: Boolean?,
    private val active: Boolean,
    private val iconRes: Int?,
    private val title: String?,
    private val subtitle: String?
) : (s_2, Composer, Int) -> Unit {
    override fun invoke(p1: s_2, p2: Composer, p3: Int) {
        // Skips only when the 1 bit of the flags is clear, the 16 bit is set and the composer
        // allows skipping: p3 = 16 may skip, while 17 or 0 always recompose.
        if ((p3 and 17) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        callComposable(p2) { ConnectionComponent(
            modifier = Modifier,
            isConnected = enabled,
            isConnecting = checked,
            connectionError = selected!!,
            isOnline = active,
            flagResId = iconRes,
            serverName = title,
            connectedSince = subtitle
        ) }
    }
}
