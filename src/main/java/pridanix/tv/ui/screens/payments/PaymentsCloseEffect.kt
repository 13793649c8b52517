/*
 * Runs onCloseClicked after hasActiveSubscription becomes true; recompositions that keep the same
 * value do not restart the keyed effect.
 */
package pridanix.tv.ui.screens.payments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun PaymentsCloseEffect(
    hasActiveSubscription: Boolean,
    onCloseClicked: () -> Unit
) {
    LaunchedEffect(hasActiveSubscription) {
        if (hasActiveSubscription) {
            onCloseClicked()
        }
    }
}
