package com.dordarix.vpn.ui.component.snackbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A snackbar card's body: [title] over [message]; a click runs [onAction]. Written from its caller. */
@Composable
fun SnackbarBody(onAction: () -> Unit, title: String, message: String) {
    Column(Modifier.clickable(onClick = onAction).padding(16.dp)) {
        Text(title)
        Text(message)
    }
}
