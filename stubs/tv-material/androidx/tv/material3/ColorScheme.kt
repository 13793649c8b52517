// Stand-in for androidx.tv:tv-material (not served by the registry): the TV colour scheme with its
// 29 roles, a dark default scheme, and the composition local the theme hands it down through.
package androidx.tv.material3

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

@Immutable
class ColorScheme(
    val primary: Color,
    val onPrimary: Color,
    val primaryContainer: Color,
    val onPrimaryContainer: Color,
    val inversePrimary: Color,
    val secondary: Color,
    val onSecondary: Color,
    val secondaryContainer: Color,
    val onSecondaryContainer: Color,
    val tertiary: Color,
    val onTertiary: Color,
    val tertiaryContainer: Color,
    val onTertiaryContainer: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val surfaceTint: Color,
    val inverseSurface: Color,
    val inverseOnSurface: Color,
    val error: Color,
    val onError: Color,
    val errorContainer: Color,
    val onErrorContainer: Color,
    val border: Color,
    val borderVariant: Color,
    val scrim: Color,
)

/** A dark scheme for a TV screen: light tones on near-black surfaces. */
fun darkColorScheme(): ColorScheme =
    ColorScheme(
        primary = Color(0xFFB3C7F2),
        onPrimary = Color(0xFF1A2E52),
        primaryContainer = Color(0xFF32466B),
        onPrimaryContainer = Color(0xFFD9E3FF),
        inversePrimary = Color(0xFF4A5E85),
        secondary = Color(0xFFBDC6DA),
        onSecondary = Color(0xFF283042),
        secondaryContainer = Color(0xFF3E4759),
        onSecondaryContainer = Color(0xFFDAE2F6),
        tertiary = Color(0xFFDBBDE0),
        onTertiary = Color(0xFF3D2944),
        tertiaryContainer = Color(0xFF553F5B),
        onTertiaryContainer = Color(0xFFF8D9FC),
        background = Color(0xFF111318),
        onBackground = Color(0xFFE2E2E8),
        surface = Color(0xFF111318),
        onSurface = Color(0xFFE2E2E8),
        surfaceVariant = Color(0xFF44474F),
        onSurfaceVariant = Color(0xFFC4C6D0),
        surfaceTint = Color(0xFFB3C7F2),
        inverseSurface = Color(0xFFE2E2E8),
        inverseOnSurface = Color(0xFF2E3035),
        error = Color(0xFFF2B8B5),
        onError = Color(0xFF601410),
        errorContainer = Color(0xFF8C1D18),
        onErrorContainer = Color(0xFFF9DEDC),
        border = Color(0xFF8E9099),
        borderVariant = Color(0xFF44474F),
        scrim = Color(0xFF000000),
    )

/** The scheme of the nearest MaterialTheme; a dark scheme outside any theme. */
val LocalColorScheme = staticCompositionLocalOf { darkColorScheme() }
