/*
 * Fragment extensions that start an update check through the hosting activity or set the screen
 * state to the exit dialog.
 */
package com.dordarix.vpn.ui.features.appupdate

import com.dordarix.externalupdate.ui.update.ExternalUpdateManager
import com.dordarix.vpn.ui.main.MainActivity
import kotlinx.coroutines.flow.update
import app.ui.map.ExitDialog

internal fun AppUpdateFragment.updateApp() {
    (requireActivity() as? MainActivity)?.let {
        (it.inAppUpdateManager as ExternalUpdateManager).checkForUpdateFromSettings()
    }
}

internal fun AppUpdateFragment.exitDialog() {
    viewModel.uiState.update { ExitDialog }
}
