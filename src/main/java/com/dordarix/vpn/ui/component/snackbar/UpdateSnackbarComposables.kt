/*
 * Turns events from the update manager into snackbars and sends the user's answer back to it.
 * UpdateSnackbarController collects the manager's events and suspends on the shared
 * SnackbarHostState for each one. UpdateSnackbarHost draws whatever that state currently holds
 * through MessageSnackbar, whose button and swipe resolve the pending showSnackbar call. Both
 * composables must be given the same SnackbarHostState, otherwise the controller's snackbars are
 * never drawn and no result comes back.
 */
package com.dordarix.vpn.ui.component.snackbar

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource as getStringCompose
import pridanix.tv.ui.screens.settings.components.FocusDismissCallback
import app.ids.StringIds2
import app.update.DownloadRequest
import app.update.InstallApk
import app.update.OpenInstallSettings
import app.update.ShowEnableInstallSource
import app.update.ShowError
import app.update.ShowInstallEnabled
import app.update.ShowInstallReady
import app.update.ShowMessage
import app.update.ShowUpdateAvailable
import app.update.CancelDownload as UpdateDismissed
import update.InAppUpdateManager
import kotlinx.coroutines.flow.collectLatest

/**
 * Snackbar с кнопкой действия, который можно смахнуть свайпом.
 */
@Composable
fun MessageSnackbar(
    message: String,
    actionLabel: String?,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier? = null,
) {
    // Swipe changes are confirmed through the remembered FocusDismissCallback, cast to the
    // confirmValueChange function type. Keying remember on onDismiss rebuilds it when the dismiss
    // callback changes, so a swipe reaches the current snackbar's dismiss rather than a stale one.
    val dismissState = rememberSwipeToDismissBoxState(confirmValueChange = remember(onDismiss) { FocusDismissCallback(1, onDismiss) } as (SwipeToDismissBoxValue) -> Boolean)

    // Both swipe directions are enabled and backgroundContent is empty, so nothing is drawn behind
    // the snackbar while it slides. A null modifier falls back to the plain Modifier.
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {},
        modifier = modifier ?: Modifier,
        enableDismissFromStartToEnd = true,
        enableDismissFromEndToStart = true,
    ) {
        // The button appears only when a label exists. Pressing it calls onAction, which in
        // UpdateSnackbarHost resolves showSnackbar as ActionPerformed.
        Snackbar(
            action = if (actionLabel != null) {
                { TextButton(onClick = onAction) { Text(actionLabel) } }
            } else {
                // With no label no action slot is passed, as happens for ShowMessage events.
                null
            },
        ) { Text(message) }
    }
}

/**
 * Показывает снекбары по событиям менеджера обновлений и передаёт ему действия пользователя.
 */
@Composable
fun UpdateSnackbarController(
    inAppUpdateManager: InAppUpdateManager,
    snackbarHostState: SnackbarHostState,
) {
    // Labels are resolved here during composition because stringResource cannot be called inside
    // the LaunchedEffect coroutine.
    val downloadActionLabel = getStringCompose(StringIds2.app_update_action_download)
    val openSettingsActionLabel = getStringCompose(StringIds2.open_settings)
    val installActionLabel = getStringCompose(StringIds2.install)
    val downloadFinishedTitle = getStringCompose(StringIds2.app_update_download_finished_title)

    // Keyed on the manager, so collection restarts only when a different manager instance is
    // passed.
    LaunchedEffect(inAppUpdateManager) {
        // When a new event arrives, collectLatest cancels the handler of the previous one. The
        // cancelled showSnackbar removes its snackbar, so an unanswered prompt is replaced and its
        // action is never sent.
        inAppUpdateManager.events.collectLatest { event ->
            when (event) {
                is ShowUpdateAvailable -> {
                    // Indefinite keeps the offer on screen until the user taps download or swipes
                    // it away. A swipe yields Dismissed, and then nothing is sent.
                    val result = snackbarHostState.showSnackbar(
                        message = event.message,
                        actionLabel = downloadActionLabel,
                        duration = SnackbarDuration.Indefinite,
                    )
                    if (result == SnackbarResult.ActionPerformed) {
                        // The version from the event is passed back so the download request names
                        // the version that was offered.
                        inAppUpdateManager.handleAction(DownloadRequest(event.remoteVersion))
                    }
                }

                is ShowEnableInstallSource -> {
                    val result = snackbarHostState.showSnackbar(
                        message = event.message,
                        actionLabel = openSettingsActionLabel,
                        duration = SnackbarDuration.Indefinite,
                    )
                    if (result == SnackbarResult.ActionPerformed) {
                        inAppUpdateManager.handleAction(OpenInstallSettings)
                    }
                }

                is ShowInstallReady -> {
                    // The message is the fixed download-finished title rather than text from the
                    // event. The event only supplies the APK path used when installing.
                    val result = snackbarHostState.showSnackbar(message = downloadFinishedTitle, actionLabel = installActionLabel, duration = SnackbarDuration.Indefinite)
                    if (result == SnackbarResult.ActionPerformed) {
                        inAppUpdateManager.handleAction(InstallApk(event.apkPath))
                    }
                }

                is ShowMessage -> {
                    // Informational only: there is no action and the result is ignored, so the
                    // snackbar leaves after the short duration or when swiped.
                    snackbarHostState.showSnackbar(message = event.message, actionLabel = null, duration = SnackbarDuration.Short)
                }

                is ShowInstallEnabled -> {
                    // Снова предлагаем скачать обновление.
                    val result = snackbarHostState.showSnackbar(
                        message = event.message,
                        actionLabel = downloadActionLabel,
                        duration = SnackbarDuration.Indefinite,
                    )
                    if (result == SnackbarResult.ActionPerformed) {
                        inAppUpdateManager.handleAction(DownloadRequest(event.remoteVersion))
                    }
                }

                is ShowError -> {
                    // Errors use Long rather than Indefinite so they leave on their own, and the
                    // download label doubles as a retry button.
                    val result = snackbarHostState.showSnackbar(
                        message = event.message,
                        actionLabel = downloadActionLabel,
                        duration = SnackbarDuration.Long,
                    )
                    if (result == SnackbarResult.ActionPerformed) {
                        val version = event.remoteVersion
                        // Без известной версии повторяем проверку обновлений.
                        if (version != null) {
                            // toInt converts the stored version to the Int that DownloadRequest
                            // takes; for example, 42 becomes DownloadRequest(42).
                            inAppUpdateManager.handleAction(DownloadRequest(version.toInt()))
                        } else {
                            inAppUpdateManager.checkForUpdateFromSettings()
                        }
                    }
                }
            }
        }
    }
}

/**
 * SnackbarHost, отображающий снекбары через [MessageSnackbar].
 */
@Composable
fun UpdateSnackbarHost(snackbarHostState: SnackbarHostState) {
    // Each SnackbarData is mapped onto MessageSnackbar. performAction resumes the waiting
    // showSnackbar with ActionPerformed, and dismiss, used on swipe, resumes it with Dismissed.
    SnackbarHost(hostState = snackbarHostState, snackbar = { data ->
        MessageSnackbar(
            message = data.visuals.message,
            actionLabel = data.visuals.actionLabel,
            onAction = data::performAction,
            onDismiss = data::dismiss,
        )
    })
}
