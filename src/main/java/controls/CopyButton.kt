package controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.support.AppHelpers

/**
 * The copy icon button (copy icon, check icon once copied) in theme colours, for composable
 * callers: AppHelpers.CopyButton takes its Composer by hand.
 */
@Composable
fun CopyButton(modifier: Modifier, copied: Boolean, onCopyClicked: () -> Unit) {
    // changed = 0: the defaults branch runs, so the theme's accent and textPrimary are used.
    AppHelpers.CopyButton(modifier, copied, 0L, 0L, onCopyClicked, currentComposer, 0)
}
