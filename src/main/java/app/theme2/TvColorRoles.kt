package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The colour roles the TV composables read (text, buttons, inputs, connection states), each one
 * taken from the fixed [TvColors] palette that [TvColorsKt.getColors] holds.
 */
class TvColorRoles(private val palette: TvColors) {
    private fun color(packed: Long): Color = Color(packed.toULong())

    val background: Color get() = color(palette.tvBackground)
    val onBackground: Color get() = color(palette.tvText)
    val surface: Color get() = color(palette.darkSurface)
    val content: Color get() = color(palette.onSurface)
    val textPrimary: Color get() = color(palette.tvText)
    val textSecondary: Color get() = color(palette.tvSubtitleText)
    val inputBackground: Color get() = color(palette.cardBackground)
    val focusBorder: Color get() = color(palette.white)
    val accent: Color get() = color(palette.brandBlueMain)
    val onAccent: Color get() = color(palette.white)
    val error: Color get() = color(palette.red)
    val connected: Color get() = color(palette.connectedBorderColor)
    val connecting: Color get() = color(palette.yellow)
    val buttonBorder: Color get() = color(palette.whiteBorderColor)
    val buttonBackground: Color get() = color(palette.greyBackground)
    val buttonSurface: Color get() = color(palette.cardBackground)

    /** A focused button turns white and its label black, the usual TV focus highlight. */
    val focusedButton: Color get() = color(palette.white)
    val focusedText: Color get() = color(palette.black)
    val pressedButton: Color get() = color(palette.focusedCardBackground)
    val selectedButton: Color get() = color(palette.selectedChipColor)
    val selectedBorder: Color get() = color(palette.whiteBorderColor)
    val outline: Color get() = color(palette.outline)
    val shimmerColor: Color get() = color(palette.backgroundHandleShimmerEffectHighlight)

    /** Material-style roles the payment screens read: texts, the QR card and the plan cards. */
    val onSurface: Color get() = color(palette.onSurface)
    val onSurfaceVariant: Color get() = color(palette.onSurfaceVariant)
    val primary: Color get() = color(palette.brandBlueMain)
    val secondary: Color get() = color(palette.qrCardBackground)
    val surfaceContainer: Color get() = color(palette.cardBackground)
    val surfaceContainerHighest: Color get() = color(palette.focusedCardBackground)
}

private val sharedRoles: TvColorRoles by lazy { TvColorRoles(TvColorsKt.getColors()) }

/** The TV colour roles over the single shared palette (one instance, like the palette). */
fun tvColors(): TvColorRoles = sharedRoles
