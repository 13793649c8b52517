package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.PopupProperties
import app.ids.StringIds2
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebMonitorActions
import monitorstate.MonitorState

/**
 * The dark web monitor screen's body under its top bar (the Scaffold content of
 * AppHelpers.DarkWebMonitorScreen): a full-size scrolling column on the theme's backdrop (black in
 * dark theme) that shows the monitored e-mails while monitoring is on, else the rules. The header
 * switch of either sends ToggleClicked.
 */
@Composable
internal fun DarkWebMonitorSheet(
    darkTheme: Boolean,
    state: MonitorState.MonitoredEmailsLoaded,
    userEvent: (Any?) -> Unit,
    padding: PaddingValues,
) {
    val onToggle = remember(userEvent) { DarkWebMonitorActions(userEvent.asActionCallback(), 1) as () -> Unit }
    Column(
        Modifier.fillMaxSize()
            .background(if (darkTheme) Color.Black else Color.White)
            .padding(padding)
            .verticalScroll(rememberScrollState())
    ) {
        if (state.isDarkWebActive) {
            AppHelpers.EmailMonitorList(0, currentComposer, null, state.monitoredEmails, onToggle, userEvent)
        } else {
            AppHelpers.DarkWebMonitorRules(0, currentComposer, null, onToggle)
        }
    }
}

/**
 * The country field of the issue form: [selection] in a text field whose typing goes to [onSelect]
 * with up to five matching [countries] offered under it, and a "prefer not to say" check box that
 * calls [onToggle].
 */
@Composable
internal fun CountrySelector(
    selection: String,
    countries: List<String>,
    onSelect: (Any?) -> Unit,
    onToggle: () -> Unit,
    modifier: Modifier,
) {
    var expanded by remember { mutableStateOf(false) }
    val matches = if (selection.isBlank()) emptyList() else
        countries.filter { it.contains(selection, true) && !it.equals(selection, true) }.take(5)
    Column(modifier) {
        OutlinedTextField(
            selection,
            { onSelect(it); expanded = true },
            Modifier,
            label = { Text(stringResource(StringIds2.country_label)) },
            singleLine = true,
        )
        DropdownMenu(expanded && matches.isNotEmpty(), { expanded = false }, properties = PopupProperties(focusable = false)) {
            for (country in matches) {
                DropdownMenuItem(text = { Text(country) }, onClick = { onSelect(country); expanded = false })
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(selection == stringResource(StringIds2.prefer_not_to_say), { onToggle() })
            Text(stringResource(StringIds2.prefer_not_to_say))
        }
    }
}
