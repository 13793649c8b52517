// Stand-in for androidx.tv:tv-material (not served by the registry): TV Switch, handed on to
// material3 Switch, with colours defaulting to the TV colour scheme.
package androidx.tv.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The 16 switch colours: checked, unchecked, disabled-checked and disabled-unchecked, each as
 * thumb, track, border and icon.
 */
typealias SwitchColors = androidx.compose.material3.SwitchColors

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    thumbContent: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) {
    androidx.compose.material3.Switch(
        checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource,
    )
}

/** The theme's default switch colours. */
val ColorScheme.defaultSwitchColors: SwitchColors
    get() = SwitchColors(
        checkedThumbColor = onPrimary,
        checkedTrackColor = primary,
        checkedBorderColor = primary,
        checkedIconColor = primary,
        uncheckedThumbColor = border,
        uncheckedTrackColor = surfaceVariant,
        uncheckedBorderColor = border,
        uncheckedIconColor = surfaceVariant,
        disabledCheckedThumbColor = onPrimary.copy(alpha = 0.4f),
        disabledCheckedTrackColor = primary.copy(alpha = 0.4f),
        disabledCheckedBorderColor = Color.Transparent,
        disabledCheckedIconColor = primary.copy(alpha = 0.4f),
        disabledUncheckedThumbColor = border.copy(alpha = 0.4f),
        disabledUncheckedTrackColor = surfaceVariant.copy(alpha = 0.4f),
        disabledUncheckedBorderColor = border.copy(alpha = 0.4f),
        disabledUncheckedIconColor = surfaceVariant.copy(alpha = 0.4f),
    )

object SwitchDefaults {
    /** Colours for a Switch; a colour left Unspecified comes from the theme's default. */
    @Composable
    fun colors(
        checkedThumbColor: Color = Color.Unspecified,
        checkedTrackColor: Color = Color.Unspecified,
        checkedBorderColor: Color = Color.Unspecified,
        uncheckedThumbColor: Color = Color.Unspecified,
        uncheckedTrackColor: Color = Color.Unspecified,
        uncheckedBorderColor: Color = Color.Unspecified,
    ): SwitchColors {
        // This stub lets a caller override only six colours: the checked and unchecked icon
        // colours and all eight disabled colours always come from the theme default. The library's
        // SwitchDefaults.colors instead takes a parameter for each of the 16 colours.
        val d = LocalColorScheme.current.defaultSwitchColors
        fun Color.or(default: Color) = if (this == Color.Unspecified) default else this
        return SwitchColors(
            checkedThumbColor.or(d.checkedThumbColor),
            checkedTrackColor.or(d.checkedTrackColor),
            checkedBorderColor.or(d.checkedBorderColor),
            d.checkedIconColor,
            uncheckedThumbColor.or(d.uncheckedThumbColor),
            uncheckedTrackColor.or(d.uncheckedTrackColor),
            uncheckedBorderColor.or(d.uncheckedBorderColor),
            d.uncheckedIconColor,
            d.disabledCheckedThumbColor,
            d.disabledCheckedTrackColor,
            d.disabledCheckedBorderColor,
            d.disabledCheckedIconColor,
            d.disabledUncheckedThumbColor,
            d.disabledUncheckedTrackColor,
            d.disabledUncheckedBorderColor,
            d.disabledUncheckedIconColor,
        )
    }
}
