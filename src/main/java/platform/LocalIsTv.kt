package platform

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Whether the screen is drawn on a TV (read by the first commit's snackbar card, which keeps clear
 * of the navigation bar elsewhere). Written from its one caller; nothing provides it, so it reads false.
 */
val LocalIsTv = staticCompositionLocalOf { false }
