package common

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Whether the screen draws edge to edge (under the status bar). When false, screens pad themselves
 * below the status bar. Defaults to false.
 */
val LocalEdgeToEdge = staticCompositionLocalOf { false }
