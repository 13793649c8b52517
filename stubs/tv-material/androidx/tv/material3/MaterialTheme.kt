// Stand-in for androidx.tv:tv-material (not served by the registry): the TV theme. It hands the
// TV colour scheme down to the stand-in's components and maps it onto a material3 scheme, so
// material3 text and icons inside the theme take the same colours.
package androidx.tv.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

@Composable
fun MaterialTheme(
    colorScheme: ColorScheme = LocalColorScheme.current,
    content: @Composable () -> Unit,
) {
    // The TV roles are mapped onto a material3 dark scheme and material3's MaterialTheme is
    // installed too, which tv-material's theme does not do, so material3 components inside pick up
    // these colours; there are no shapes or typography parameters.
    val material3Scheme = remember(colorScheme) {
        androidx.compose.material3.darkColorScheme(
            primary = colorScheme.primary,
            onPrimary = colorScheme.onPrimary,
            primaryContainer = colorScheme.primaryContainer,
            onPrimaryContainer = colorScheme.onPrimaryContainer,
            inversePrimary = colorScheme.inversePrimary,
            secondary = colorScheme.secondary,
            onSecondary = colorScheme.onSecondary,
            secondaryContainer = colorScheme.secondaryContainer,
            onSecondaryContainer = colorScheme.onSecondaryContainer,
            tertiary = colorScheme.tertiary,
            onTertiary = colorScheme.onTertiary,
            tertiaryContainer = colorScheme.tertiaryContainer,
            onTertiaryContainer = colorScheme.onTertiaryContainer,
            background = colorScheme.background,
            onBackground = colorScheme.onBackground,
            surface = colorScheme.surface,
            onSurface = colorScheme.onSurface,
            surfaceVariant = colorScheme.surfaceVariant,
            onSurfaceVariant = colorScheme.onSurfaceVariant,
            surfaceTint = colorScheme.surfaceTint,
            inverseSurface = colorScheme.inverseSurface,
            inverseOnSurface = colorScheme.inverseOnSurface,
            error = colorScheme.error,
            onError = colorScheme.onError,
            errorContainer = colorScheme.errorContainer,
            onErrorContainer = colorScheme.onErrorContainer,
            outline = colorScheme.border,
            outlineVariant = colorScheme.borderVariant,
            scrim = colorScheme.scrim,
        )
    }
    CompositionLocalProvider(LocalColorScheme provides colorScheme) {
        androidx.compose.material3.MaterialTheme(colorScheme = material3Scheme, content = content)
    }
}
