/*
 * Dismisses the held popup dialog if it is showing, then waits two seconds before calling
 * onSuccess.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions

import android.app.AlertDialog
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun dismissPopupAfterDelay(
    popupDialog: MutableState<AlertDialog?>,
    onSuccess: () -> Unit
) {
    popupDialog.value?.let { dialog ->
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
    // Runs whether or not a dialog was present.
    delay(2000L)
    onSuccess()
}
