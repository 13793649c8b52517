/*
 * Turns each UpdateState from upstream into the SettingsAction shown on the settings screen and
 * emits exactly one action per input.
 */
package com.dordarix.vpn.ui.features.settings

import kotlinx.coroutines.flow.FlowCollector
import app.ui.state.Available
import app.ui.map.BaseUiStateLoaded
import app.ui.state.Pending
import uistate.ErrorAction
import uistate.Message
import uistate.None
import app.ui.state.InstallReady as ReadyToInstall
import app.ui.state.SettingsAction
import app.update.AvailableUpdate
import app.update.InstallReady
import app.update.NoUpdate as UpToDate
import app.update.UpdateError
import app.update.DownloadProgress as UpdateInProgress
import update.UpdateNotice
import app.update.UpdateState

class UpdateActionCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val updateState = value as UpdateState
        // Any state not matched here becomes None. UpToDate maps to the plain loaded state, and a
        // download in progress becomes Pending with no progress data.
        val settings: SettingsAction =
            when (updateState) {
                is AvailableUpdate -> Available(updateState.remoteVersion, updateState.versionName)
                is UpdateNotice -> Message(updateState.message)
                is InstallReady -> ReadyToInstall(updateState.apkPath)
                is UpdateInProgress -> Pending
                is UpToDate -> BaseUiStateLoaded
                is UpdateError -> ErrorAction(updateState.message)
                else -> None
            }
        // emit suspends until the downstream collector has handled the action, so actions stay in
        // upstream order.
        downstream.emit(settings)
    }
}
