/*
 * Lays out one leak card's body in a padded column. The breach data and its open or closed state
 * come from the LeakItem. This composable never changes that state itself: taps on the description
 * row only call onBreach, so the caller must flip isBreachDescriptionExpanded and recompose.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dordarix.vpn.R
import profile.model.LeakItem

/**
 * Body of one leak card (AlertsActionBar): the breach title, the compromised data, the breach
 * description that opens and closes on tap (onBreach), and, for an active leak (showArchive), the
 * "Move to archive" button (onArchive).
 */
@Composable
fun ColumnScope.LeakCardContent(leak: LeakItem, onBreach: () -> Unit, showArchive: Boolean, onArchive: () -> Unit) {
    // Uses 16 dp of inner padding, with 8 dp between each title, label and text.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = leak.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        Text(text = stringResource(R.string.compromised_data), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        // The compromised fields are joined with a comma and a space, so ["Email", "Password"]
        // shows as "Email, Password"; an empty list yields empty text.
        Text(text = leak.compromisedData.joinToString(", "), style = MaterialTheme.typography.bodyMedium)
        // The whole row is the tap target for toggling the description; the label's weight(1f)
        // pushes the arrow to the far end.
        Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onBreach), verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.breach_description), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.weight(1f))
            // The arrow reads the same flag as the text below it: it points up while the
            // description is open and down while it is closed.
            Icon(imageVector = if (leak.isBreachDescriptionExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null)
        }
        // The description text is composed only while the flag is set, so the card grows and
        // shrinks with it.
        if (leak.isBreachDescriptionExpanded) {
            Text(text = leak.breachDescription, style = MaterialTheme.typography.bodyMedium)
        }
        if (showArchive) {
            // Modifier.align uses the inner Column's scope here, placing the archive button at the
            // end edge of the card.
            TextButton(onClick = onArchive, modifier = Modifier.align(Alignment.End)) {
                Text(text = stringResource(R.string.move_to_archive))
            }
        }
    }
}
