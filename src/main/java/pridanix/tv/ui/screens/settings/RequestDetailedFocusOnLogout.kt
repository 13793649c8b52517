/*
 * After logout, moves focus to the detail pane and sends a reset event so isLoggedOut returns to
 * false.
 */
package pridanix.tv.ui.screens.settings

import androidx.compose.ui.focus.FocusRequester

fun requestDetailedFocusOnLogout(
    uiState: SettingsTvUiState,
    detailedDataFocusRequester: FocusRequester,
    userEvent: (SettingsEvent) -> Unit
) {
    if (uiState.isLoggedOut) {
        detailedDataFocusRequester.requestFocus()
        userEvent(ResetUiStateEvent)
    }
}
