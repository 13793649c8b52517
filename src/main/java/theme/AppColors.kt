package theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import resources.R

/** The app's accent colour (colour resource accent), as the first commit's screens read it. */
val AccentColor: Color
    @Composable get() = colorResource(R.color.accent)

/**
 * The colour roles the first commit's screens read (surface, outline): material3's dark scheme,
 * which nothing overrides. Written from its callers.
 */
val LocalAppColors = staticCompositionLocalOf { darkColorScheme() }
