/*
 * Draws the auto-connect settings page and hands the server picker on to UiHelpers. Every user
 * action becomes an AutoConnectEvent passed to onEvent; the page itself keeps no state and shows
 * whatever isAutoSelectEnabled, autoConnectNetworkType and cityInfo it is given, so a change
 * appears only after the caller recomposes with new values. The network-type rows and the server
 * row exist only while auto-connect is on. AutoConnectServersScreen casts its typed callbacks to
 * (Any?) -> Any? and calls the helper with the current composer, a default Modifier and a changed
 * mask of 0.
 */
package screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ids.StringIds2
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AutoConnectAction
import com.dordarix.vpn.ui.features.settings.SettingsPage
import com.dordarix.vpn.ui.features.settings.SettingsRow
import com.dordarix.vpn.ui.features.settings.autoconnect.AutoConnectEvent
import com.dordarix.vpn.ui.features.settings.autoconnect.AutoConnectToggleEvent
import com.dordarix.vpn.ui.features.settings.autoconnect.OnBackClicked
import com.dordarix.vpn.ui.features.settings.autoconnect.OnOptionSelected
import com.dordarix.vpn.ui.features.settings.autoconnect.OnServersClicked
import com.dordarix.vpn.ui.features.settings.autoconnect.model.ServerItem
import com.dordarix.vpn.ui.features.settings.autoconnect.servers.City
import com.dordarix.vpn.ui.features.settings.autoconnect.servers.Country
import com.dordarix.vpn.ui.features.settings.settingsColor
import model.ServerInfo
import app.ui.util2.UiHelpers
import androidx.compose.runtime.currentComposer

/**
 * Auto-connect settings: the on/off switch, then (when on) the network types to connect on and
 * the server to connect to ([cityInfo], or the fastest server when none is stored).
 */
@Composable
fun AutoConnectSection(
    autoConnectNetworkType: AutoConnectNetworkType,
    isAutoSelectEnabled: Boolean,
    cityInfo: ServerInfo?,
    onEvent: (AutoConnectEvent) -> Unit,
    modifier: Modifier?,
) {
    // The back arrow sends OnBackClicked; a null modifier falls back to the plain Modifier.
    SettingsPage(stringResource(StringIds2.auto_connect), { onEvent(OnBackClicked) }, modifier ?: Modifier) {
        // The column scrolls vertically, so every network-type row and the server row stay
        // reachable when they don't fit the screen.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // The monitoring service follows the switch (AutoConnectAction sends the off event itself).
            val context = LocalContext.current
            // Turning the switch on sends AutoConnectToggleEvent(true) before AutoConnectAction
            // runs. Turning it off sends nothing here and leaves the event to the action.
            val toggle = { enabled: Boolean -> if (enabled) onEvent(AutoConnectToggleEvent(true)); AutoConnectAction(enabled, context, onEvent).invoke() }
            // A tap on the row passes the opposite of the current value, so with
            // isAutoSelectEnabled false it calls toggle(true). The Switch uses the same lambda, so
            // both paths send the same events.
            SettingsRow(stringResource(StringIds2.use_auto_connect), stringResource(StringIds2.auto_connect_subtitle), { toggle(!isAutoSelectEnabled) }) {
                Switch(checked = isAutoSelectEnabled, onCheckedChange = toggle)
            }
            // When auto-connect is off, the rows below leave the composition entirely rather than
            // being shown disabled.
            if (isAutoSelectEnabled) {
                Spacer(Modifier.height(8.dp))
                // There is one row per enum entry, in declaration order. Exactly one radio button
                // is on, the entry equal to autoConnectNetworkType.
                AutoConnectNetworkType.entries.forEach { type ->
                    val select = { onEvent(OnOptionSelected(type)) }
                    // The row tap and the radio click share select, so OnOptionSelected is sent
                    // even when the type is already selected.
                    SettingsRow(stringResource(type.title), stringResource(type.description), select) {
                        // The icon is decorative (no content description) and takes the primary
                        // text colour as its tint.
                        Image(painterResource(type.iconRes), contentDescription = null, modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(settingsColor { it.textAndIconsPrimaryText }))
                        RadioButton(selected = type == autoConnectNetworkType, onClick = select)
                    }
                }
                Spacer(Modifier.height(8.dp))
                // The subtitle is the stored city's region, or the fastest-server text when
                // cityInfo or its region is null. A tap sends OnServersClicked so the caller can
                // open the picker.
                SettingsRow(stringResource(StringIds2.auto_connect_to), cityInfo?.region ?: stringResource(StringIds2.fastest_server), { onEvent(OnServersClicked) }) {
                    // The trailing arrow uses the secondary text colour and has no content
                    // description.
                    Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = settingsColor { it.textAndIconsSecondaryText })
                }
            }
        }
    }
}

/**
 * The servers auto-connect can use: the first commit's screen (UiHelpers.AutoConnectServersScreen,
 * same arguments), whose countries open on a tap to their cities; a city tap stores that server.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AutoConnectServersScreen(
    serversWithCities: Map<Country, List<City>>,
    onServerSelected: (ServerItem) -> Unit,
    onBackClick: () -> Unit,
    onClearSearch: () -> Unit,
    onQueryChanged: (String) -> Unit,
    searchQuery: String,
) = UiHelpers.AutoConnectServersScreen(serversWithCities, onServerSelected as (Any?) -> Any?, onBackClick, onClearSearch,
    onQueryChanged as (Any?) -> Any?, searchQuery, Modifier, currentComposer, 0)
