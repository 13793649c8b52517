/*
 * Renders the appearance screen from state the caller holds and keeps no state of its own. The
 * marked row changes only when the caller, after handling OnOptionSelected, recomposes this
 * function with a new appearanceType.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds2
import com.dordarix.vpn.domain.model.settings.AppearanceType
import com.dordarix.vpn.ui.features.settings.SettingsPage
import com.dordarix.vpn.ui.features.settings.SettingsRow
import com.dordarix.vpn.ui.features.settings.appearance.AppearanceViewModel
import com.dordarix.vpn.ui.features.settings.appearance.OnNavigateBack
import com.dordarix.vpn.ui.features.settings.appearance.OnOptionSelected
import com.dordarix.vpn.ui.features.settings.settingsColor

/**
 * The appearance choices (system, light, dark), one radio row each; the current [appearanceType]
 * is marked. A tap sends OnOptionSelected, the back arrow OnNavigateBack.
 */
@Composable
fun AppearanceSettings(appearanceType: AppearanceType, onEvent: (AppearanceViewModel.UserEvent) -> Unit, modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier.
    SettingsPage(stringResource(StringIds2.appearance), { onEvent(OnNavigateBack) }, modifier ?: Modifier) {
        // Rows follow the declaration order of AppearanceType.entries, one row per entry.
        AppearanceType.entries.forEach { type ->
            val select = { onEvent(OnOptionSelected(type)) }
            SettingsRow(stringResource(type.title), null, select) {
                // The icon is drawn at 24 dp and tinted with the theme's primary text colour.
                Image(painterResource(type.iconRes), contentDescription = null, modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(settingsColor { it.textAndIconsPrimaryText }))
                Spacer(Modifier.width(8.dp))
                // Because entries are distinct constants, exactly one row is marked: the one equal
                // to appearanceType.
                RadioButton(selected = type == appearanceType, onClick = select)
            }
        }
    }
}
