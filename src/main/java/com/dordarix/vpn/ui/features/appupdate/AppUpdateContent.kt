/*
 * Draws a centred column of headline, message, sub-message, two full-width buttons and a footer
 * hint, all taken from string resources. It keeps no state: each button passes its tap straight to
 * the callback the caller supplied. What updating or leaving actually does is therefore decided
 * outside this screen.
 */
package com.dordarix.vpn.ui.features.appupdate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dordarix.vpn.R

/**
 * Forced-update screen: explains that an update is required, "Update" starts the update check
 * and download, "Exit" asks to leave the app.
 */
@Composable
fun AppUpdateCallbacks(
    updateApp: () -> Unit,
    exitDialog: () -> Unit,
) {
    // fillMaxSize with Arrangement.Center places the whole block in the vertical middle of the
    // screen, and the 24 dp padding keeps the text off the screen edges.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.update_required_title),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
        )
        // The gaps shrink from 12 dp under the title to 8 dp between the two messages, then open
        // to 24 dp before the buttons.
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.update_required_message),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.update_required_submessage),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        // The filled Button is the primary action and the TextButton below it the lesser one. Both
        // stretch to full width, so their tap areas match.
        Button(onClick = updateApp, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.update))
        }
        TextButton(onClick = exitDialog, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.exit))
        }
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.update_required_footer_hint),
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )
    }
}
