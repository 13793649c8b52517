package alerts

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** A dialog with one button; the button and dismissing both run onConfirm. */
@Composable
fun AppDialogContent(title: String, message: String, confirmText: String, onConfirm: () -> Any?) {
    AlertDialog(
        onDismissRequest = { onConfirm() },
        confirmButton = { TextButton(onClick = { onConfirm() }) { Text(confirmText) } },
        title = { Text(title) },
        text = { Text(message) },
    )
}

/** A dialog with a cancel and a confirm button; dismissing runs onCancel. */
@Composable
fun AppConfirmDialogContent(
    title: String,
    message: String,
    cancelText: String,
    confirmText: String,
    onCancel: () -> Any?,
    onConfirm: () -> Any?,
) {
    AlertDialog(
        onDismissRequest = { onCancel() },
        confirmButton = { TextButton(onClick = { onConfirm() }) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = { onCancel() }) { Text(cancelText) } },
        title = { Text(title) },
        text = { Text(message) },
    )
}
