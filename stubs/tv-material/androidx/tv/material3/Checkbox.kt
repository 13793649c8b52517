// Stand-in for androidx.tv:tv-material (not served by the registry): TV Checkbox, handed on to
// material3 Checkbox and its colours.
package androidx.tv.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

typealias CheckboxColors = androidx.compose.material3.CheckboxColors

@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors(),
) {
    // This draws material3's Checkbox with material3's CheckboxColors, where tv-material draws its
    // own.
    androidx.compose.material3.Checkbox(checked, onCheckedChange, modifier, enabled, colors)
}

object CheckboxDefaults {
    @Composable
    fun colors(
        checkedColor: Color = LocalColorScheme.current.primary,
        uncheckedColor: Color = LocalColorScheme.current.onSurfaceVariant,
        checkmarkColor: Color = LocalColorScheme.current.onPrimary,
    ): CheckboxColors = androidx.compose.material3.CheckboxDefaults.colors(
        checkedColor = checkedColor,
        uncheckedColor = uncheckedColor,
        checkmarkColor = checkmarkColor,
    )
}
