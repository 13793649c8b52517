package backhandler

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * Runs [onBack] instead of the default back action while [enabled] and this composable is shown.
 */
@Composable
fun BackHandlerEffect(enabled: Boolean = true, onBack: () -> Unit) {
    BackHandler(enabled = enabled, onBack = onBack)
}
