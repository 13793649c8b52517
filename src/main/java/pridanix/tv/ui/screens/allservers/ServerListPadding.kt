package pridanix.tv.ui.screens.allservers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The Dp padding calls of ServerListComposable (Java cannot name Compose's Dp-mangled functions).
 * As in their `$default` forms, a set mask bit (1 for the first value, 2 the second, ...) means
 * that value is left at its default of 0.
 */
object ServerListPadding {
    private fun value(value: Float, mask: Int, bit: Int) = if (mask and bit != 0) 0.dp else value.dp

    /** PaddingValues(horizontal, vertical). */
    @JvmStatic
    fun paddingValues(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(horizontal = value(horizontal, mask, 1), vertical = value(vertical, mask, 2))

    /** modifier.padding(start, top, end, bottom). */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = value(start, mask, 1),
            top = value(top, mask, 2),
            end = value(end, mask, 4),
            bottom = value(bottom, mask, 8),
        )
}
