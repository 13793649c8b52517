package app.state2

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Cached ImageVector entry together with the configuration flags it was loaded with.
 */
internal data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
