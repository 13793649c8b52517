package pridanix.tv.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import y.s_2

/**
 * Forwards its captured fields to ConnectionHeader each time it is invoked.
 */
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
        // When p3 masked with 17 equals 16 (p3 = 16 passes, 17 or 0 do not) and E() is true, V()
        // runs and ConnectionHeader is skipped.
        if ((p3 and 17) == 16 && (p2 as p_2).E()) {
            p2.V()
            return
        }
        ConnectionHeader(
            modifier = null,
            enabled = enabled,
            checked = checked,
            selected = selected!!,
            active = active,
            iconRes = iconRes,
            title = title,
            subtitle = subtitle,
            composer = p2,
            changed = 0
        )
    }
}
