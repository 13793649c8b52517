package pridanix.tv.ui.screens.settings.components

import androidx.compose.ui.graphics.Color
import app.theme2.tvColors

/**
 * The colour names the TV settings components read, each one a role of the shared TV palette
 * ([tvColors]).
 */
internal object ApexThemeColors {
    val accentSelected: Color get() = tvColors().selectedButton
    val accentMuted: Color get() = tvColors().buttonBackground
    val backgroundSurface: Color get() = tvColors().buttonSurface
    val backgroundSurfaceElevated: Color get() = tvColors().pressedButton
    val outline: Color get() = tvColors().outline
    val accentDefault: Color get() = tvColors().accent
    val accentFocused: Color get() = tvColors().accent
    val accentFocusedSoft: Color get() = tvColors().pressedButton
    val BluePrimary: Color get() = tvColors().accent
    val White: Color get() = tvColors().onAccent
}
