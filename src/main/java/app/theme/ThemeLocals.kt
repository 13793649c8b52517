package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The app's theme composition locals. */
object ThemeLocals {
    /** The current ColorCollection; the light palette until a theme provides one. */
    @JvmField
    val LocalColors: ProvidableCompositionLocal<ColorCollection> =
        staticCompositionLocalOf { ThemeColors.lightColorCollection }
}
