package screens

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.state.SettingsAction
import app.ui.state.SettingsSection
import com.dordarix.vpn.domain.model.settings.SettingsName
import com.dordarix.vpn.ui.features.settings.OnSettingClicked
import functions.ActionCallback
import functions.ComposableFunction
import settingsui.SettingItemRow

/**
 * Written from SettingsContentComposable's kind-0 line (its restarter): [header] above the rows of
 * every section; rows send their events to [onEvent] and the update row shows [updateAction].
 */
@Composable
fun settingsList(
    settings: List<SettingsSection>,
    updateAction: SettingsAction,
    onEvent: ActionCallback,
    header: ComposableFunction,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier) {
        item { header(currentComposer, 0) }
        settings.forEach { section ->
            items(section.items) { item ->
                SettingItemRow(item, { onEvent(it) }, updateAction, { onEvent(OnSettingClicked(SettingsName.UPDATE_APP)) })
            }
        }
    }
}
