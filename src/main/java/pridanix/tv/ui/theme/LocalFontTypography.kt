package pridanix.tv.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Text styles of the TV settings components (bodySmall, bodyMedium, headlineSmall). Nothing
 * provides another value, so the Material 3 defaults apply.
 */
val LocalFontTypography = staticCompositionLocalOf { Typography() }
