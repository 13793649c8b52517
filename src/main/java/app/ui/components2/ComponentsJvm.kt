@file:JvmName("ComponentsJvm")

package app.ui.components2

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * material3 Surface for the Java sections (HeaderSection, ItemSection), with colors as packed
 * longs and elevations in dp. A contentColor of 0 means the default for the container color.
 * The parameters keep Surface's order, so the callers' changed flags still fit.
 */
@Composable
fun surface(
    modifier: Modifier?,
    shape: Shape,
    color: Long,
    contentColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    border: BorderStroke?,
    content: @Composable () -> Unit,
) {
    val container = Color(color.toULong())
    Surface(
        modifier ?: Modifier,
        shape,
        container,
        if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong()),
        tonalElevation.dp,
        shadowElevation.dp,
        border,
        content,
    )
}
