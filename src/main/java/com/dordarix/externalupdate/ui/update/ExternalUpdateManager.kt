/*
 * Runs the out-of-store update flow for one host activity. It checks for a newer version, asks the
 * user to allow installs from this app and starts DownloadService. Progress is published as an
 * UpdateState StateFlow plus a SharedFlow of one-off UpdateEvents. attach must be called first: it
 * registers the settings launcher, the lifecycle observer and a broadcast receiver, clears
 * leftovers of older builds, restores state from prefs and runs one automatic check. The pending
 * version and APK path are kept in UpdatePreferences, so the flow can resume after a trip to
 * system settings or a restart.
 */
package com.dordarix.externalupdate.ui.update

import action.UpdateAction
import modules.UpdateSupport
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import timber.log.Timber
import com.dordarix.externalupdate.data.update.DownloadReceiver
import com.dordarix.externalupdate.data.update.UpdateFileCleaner
import com.dordarix.externalupdate.data.update.UpdateInstallationHandler
import com.dordarix.externalupdate.data.update.service.DownloadService
import com.dordarix.externalupdate.domain.model.ExternalUpdateInfo
import com.dordarix.externalupdate.domain.usecase.GetUpdateInfoUseCase
import com.dordarix.vpn.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import update.InAppUpdateManager
import app.update.AvailableUpdate
import app.update.CancelDownload
import app.update.DownloadProgress
import app.update.DownloadRequest
import app.update.Idle
import app.update.InstallApk
import app.update.InstallReady
import app.update.InstallSourceState
import app.update.OpenInstallSettings
import app.update.ShowEnableInstallSource
import app.update.ShowError
import app.update.ShowInstallEnabled
import app.update.ShowInstallReady
import app.update.ShowMessage
import app.update.UpdateError
import app.update.UpdateEvent
import app.update.UpdateState
import preferences.UpdatePreferences
import java.io.File

class ExternalUpdateManager(
    internal val prefs: UpdatePreferences,
    private val cleanupManager: UpdateFileCleaner,
    internal val installationHandler: UpdateInstallationHandler,
    private val scope: UpdateSupport,
    internal val getUpdateInfo: GetUpdateInfoUseCase,
) : InAppUpdateManager {

    /**
     * The last event is replayed, so one emitted before the snackbar collects (the start's check)
     * is still shown; up to 5 can wait for a slow collector.
     */
    private val _events = MutableSharedFlow<UpdateEvent>(replay = 1, extraBufferCapacity = 5)
    override val events: MutableSharedFlow<UpdateEvent> = _events

    private val _state = MutableStateFlow<UpdateState>(Idle)
    override val state: MutableStateFlow<UpdateState> = _state

    /**
     * Set by attach; handleAction and runUpdateCheck do nothing while it is null.
     */
    internal var activity: ComponentActivity? = null
    internal var activityLauncher:
            ActivityResultLauncher<Intent>? = null
    /**
     * Version waiting for install permission. ensureInstallPermission sets it, mirrored in prefs,
     * and checkInstallPermissionOnReturn clears it once permission is granted.
     */
    internal var latestRemoteVersion: Int? = null
    /**
     * Set when the user is sent to install-source settings and reset on return once permission is
     * granted.
     */
    @JvmField internal var pendingInstallSettings = false
    /**
     * Limits the automatic check in attach to the first attach of this instance.
     */
    private var autoUpdateChecked = false
    internal var lifecycleObserver:
            UpdateLifecycleObserver? = null
    internal var downloadReceiver: DownloadReceiver? = null

    /**
     * Called after returning from settings. While installs are still blocked, the state stays
     * InstallSourceState and a message is shown. Once they are allowed, the pending version is
     * consumed. That version is then offered for install if its APK is ready, or else marked
     * available; with no version known, a fresh check runs.
     */
    internal fun checkInstallPermissionOnReturn(activity: ComponentActivity) {
        val canRequestPackageInstalls =
            try {
                activity.packageManager.canRequestPackageInstalls()
            } catch (e: SecurityException) {
                Timber.tag("ExternalUpdateManager")
                Timber.w(e, "canRequestPackageInstalls threw on return")
                false
            }
        if (!canRequestPackageInstalls) {
            // The field wins; a prefs value of 0 or -1 becomes null through takeIf.
            val remoteVersion = latestRemoteVersion ?: prefs.getPendingRemoteVersion().takeIf { it > 0 }
            _state.value = InstallSourceState(remoteVersion)
            emitMessage(activity.getString(R.string.app_update_install_source_still_disabled))
        } else {
            pendingInstallSettings = false
            val remoteVersion = latestRemoteVersion ?: prefs.getPendingRemoteVersion().takeIf { it > 0 }
            // Both copies are cleared, so a later return from settings cannot reuse this version.
            latestRemoteVersion = null
            prefs.setPendingRemoteVersion(-1)
            if (prefs.isApkReadyFor(remoteVersion ?: -1)) {
                val apkPath = prefs.getPendingApkPath()
                if (apkPath != null) {
                    showInstallReady(remoteVersion ?: -1, apkPath)
                    return
                }
            }
            if (remoteVersion != null) {
                _state.value = AvailableUpdate(remoteVersion, "")
                _events.tryEmit(
                    ShowInstallEnabled(activity.getString(R.string.app_update_can_install_now), remoteVersion)
                )
            } else {
                // Fetch failures, or a remote version not above 112, leave the state unchanged.
                activity.lifecycleScope.launch {
                    val info = runCatching { getUpdateInfo.invoke() }.getOrNull() ?: return@launch
                    if (info.remoteVersion > CURRENT_VERSION_CODE) {
                        _state.value = AvailableUpdate(info.remoteVersion, info.versionName)
                    }
                }
            }
        }
    }

    fun attach(activity: ComponentActivity) {
        this.activity = activity
        // AndroidX requires this registration before the activity reaches STARTED, so attach has
        // to run early in the activity's life.
        activityLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            InstallSettingsResultCallback(this, activity),
        )
        // The previous observer is removed first, so a repeated attach on this lifecycle keeps a
        // single observer.
        lifecycleObserver?.let { activity.lifecycle.removeObserver(it) }
        val observer = UpdateLifecycleObserver(this, activity)
        lifecycleObserver = observer
        activity.lifecycle.addObserver(observer)

        // A download started by an older app version leaves stale files and state behind
        val cleanerPrefs = cleanupManager.prefs
        val cleanerPreDownloadVersionCode =
            cleanerPrefs.sharedPreferences.getInt("pre_download_version_code", -1)
        // The range 1 until 112 means 1 to 111. A stored 110 deletes the stale APK, the downloads
        // folder and the cleaner's prefs. The default -1 and the current 112 skip this cleanup.
        if (cleanerPreDownloadVersionCode in 1 until CURRENT_VERSION_CODE) {
            Timber.tag("UpdateCleanupManager")
            Timber.d("App updated -> cleaning stale state")
            val staleApkPath = cleanerPrefs.getPendingApkPath()
            if (staleApkPath != null) {
                runCatching { File(staleApkPath).delete() }
            }
            val downloadsDir = cleanupManager.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            if (downloadsDir != null) {
                UpdateFileCleaner.deleteRecursively(downloadsDir)
            }
            cleanerPrefs.clear()
        }

        // Must run before restoreStateFromPrefs, which then replaces any state set here; the last
        // event emitted stays replayed.
        checkPendingApkOnAttach()

        // Registered only while downloadReceiver is null, so a repeated attach does not register
        // it twice; it stays bound to the activity it was registered with.
        if (downloadReceiver == null) {
            val receiver =
                DownloadReceiver(
                    onComplete = ::onDownloadCompleted,
                    onInstallRequest = ::onInstallRequested,
                    onFailed = ::onDownloadFailed,
                    onProgress = ::onDownloadProgress
                )
            downloadReceiver = receiver

            val filter = IntentFilter().apply {
                addAction("com.dordarix.vpn.action.DOWNLOAD_COMPLETE")
                addAction("com.dordarix.vpn.action.INSTALL_REQUEST")
                addAction("com.dordarix.vpn.action.DOWNLOAD_FAILED")
                addAction("com.dordarix.vpn.action.DOWNLOAD_PROGRESS")
            }
            ContextCompat.registerReceiver(
                activity,
                receiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
            Timber.tag("ExternalUpdateManager")
            Timber.d("Registered download receiver")
        }

        restoreStateFromPrefs()

        if (!autoUpdateChecked) {
            autoUpdateChecked = true

            // Old downloads are cleaned before the fetch; onUpToDate is null, so an up-to-date
            // result changes nothing.
            runUpdateCheck(
                source = "attach",
                cleanupOldDownloads = cleanupManager::cleanupOldDownloads,
                handleAvailableUpdate = ::onAutoUpdateAvailable,
                onUpToDate = null,
            )
        }
    }

    /**
     * A pending APK from an earlier run is offered for install only if the file exists, is not
     * empty and its stored version is above 0. Otherwise both prefs stores are cleared and the
     * state becomes UpdateError. With no pending path, nothing changes.
     */
    private fun checkPendingApkOnAttach() {
        val preDownloadVersionCode = prefs.sharedPreferences.getInt("pre_download_version_code", -1)
        // Codes 1 to 111 belong to an older build's download, which attach's cleanup handles
        // before this runs.
        if (preDownloadVersionCode in 1 until CURRENT_VERSION_CODE) {
            return
        }
        // A running download stores its path before the file exists; its state stays as it is.
        if (prefs.sharedPreferences.getBoolean("download_in_progress", false)) return
        Timber.tag("ExternalUpdateManager")
        Timber.d("checkPendingApkOnAttach() START")
        val cleanerPrefs = cleanupManager.prefs
        val pendingApkPath = cleanerPrefs.getPendingApkPath()
        val isApkValid =
            if (pendingApkPath == null) {
                false
            } else {
                val pendingRemoteVersion = cleanerPrefs.getPendingRemoteVersion()
                val file = File(pendingApkPath)
                // For example, a 0-byte file or a stored version of -1 is invalid and clears
                // cleanerPrefs.
                val valid = file.exists() && file.length() > 0L && pendingRemoteVersion > 0
                if (!valid) {
                    cleanerPrefs.clear()
                }
                valid
            }
        if (isApkValid) {
            Timber.tag("ExternalUpdateManager")
            Timber.d("checkPendingApkOnAttach() - APK is valid, will emit")
            // The path is read again from prefs rather than cleanerPrefs; if it is null, no
            // install is offered.
            val apkPath = prefs.getPendingApkPath()
            if (apkPath != null) {
                Timber.tag("ExternalUpdateManager")
                Timber.d("checkPendingApkOnAttach() - APK path=$apkPath, calling emitInstallReady()")
                showInstallReady(prefs.getPendingRemoteVersion(), apkPath)
            }
        } else if (pendingApkPath != null) {
            Timber.tag("ExternalUpdateManager")
            Timber.d("checkPendingApkOnAttach() - APK validation failed, clearing state and emitting error")
            prefs.clear()
            // Sets UpdateError without a message or event; this branch is taken only when an APK
            // was pending.
            emitDownloadFailed(false, latestRemoteVersion, false)
        }
        Timber.tag("ExternalUpdateManager")
        Timber.d("checkPendingApkOnAttach() END")
    }

    /**
     * Priority order: an APK ready for the stored version wins over the download-in-progress flag,
     * which wins over Idle. The progress value is null because no percentage is stored in prefs.
     */
    private fun restoreStateFromPrefs() {
        val remoteVersion = prefs.getPendingRemoteVersion()
        val apkPath = prefs.getPendingApkPath()
        val restoredState: UpdateState =
            if (prefs.isApkReadyFor(remoteVersion) && apkPath != null) {
                InstallReady(apkPath, remoteVersion)
            } else if (prefs.sharedPreferences.getBoolean("download_in_progress", false)) {
                DownloadProgress(null)
            } else {
                Idle
            }
        _state.value = restoredState
    }

    /**
     * Runs in the activity's lifecycleScope, so it ends with the activity. Any exception from
     * getUpdateInfo ends the check without effect. getUpdateInfo also stores the fetched version,
     * name, size and checksum as pending, even when the version is not newer. A version above 112
     * goes to handleAvailableUpdate; anything else goes to onUpToDate when given.
     */
    private fun runUpdateCheck(
        source: String,
        cleanupOldDownloads: (() -> Unit)?,
        handleAvailableUpdate: (ComponentActivity, ExternalUpdateInfo) -> Unit,
        onUpToDate: (() -> Unit)?,
    ) {
        val activity = activity ?: return
        activity.lifecycleScope.launch {
            cleanupOldDownloads?.invoke()
            val info = runCatching { getUpdateInfo.invoke() }.getOrNull() ?: return@launch
            if (info.remoteVersion > CURRENT_VERSION_CODE) {
                handleAvailableUpdate(activity, info)
            } else {
                onUpToDate?.invoke()
            }
        }
    }

    internal fun emitInstallReady(apkPath: String) {
        Timber.tag("ExternalUpdateManager")
        Timber.d("EMIT emitInstallReady() - apkPath=$apkPath")
        // The result of tryEmit is ignored, so an event that does not fit in the buffer is
        // dropped.
        _events.tryEmit(ShowInstallReady(apkPath))
    }

    internal fun emitMessage(message: String) {
        Timber.tag("ExternalUpdateManager")
        Timber.d("EMIT emitMessage() - message=$message")
        _events.tryEmit(ShowMessage(message))
    }

    override fun handleAction(event: UpdateAction) {
        val activity = activity ?: return
        when (event) {
            CancelDownload -> {
                val intent =
                    Intent(activity, DownloadService::class.java).apply {
                        action = "com.dordarix.vpn.action.CANCEL_DOWNLOAD"
                    }
                activity.startService(intent)
            }

            is DownloadRequest -> {
                // See ensureInstallPermission: a ready APK is offered before any download starts.
                ensureInstallPermission(activity, event.remoteVersion)
            }

            is InstallApk -> {
                val apkFile = File(event.apkPath)
                activity.lifecycleScope.launch {
                    installApk(activity, apkFile)
                }
            }

            OpenInstallSettings -> {
                val intent =
                    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                        data = Uri.parse("package:${activity.packageName}")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                // Through the launcher, the result reaches InstallSettingsResultCallback and
                // checkInstallPermissionOnReturn. The startActivity fallback gives this manager no
                // result.
                pendingInstallSettings = true
                val launcher = activityLauncher
                if (launcher != null) {
                    launcher.launch(intent)
                } else {
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * Unlike the attach check, this skips download cleanup, and an up-to-date result resets the
     * state to Idle.
     */
    override fun checkForUpdateFromSettings() {
        runUpdateCheck(
            source = "onSettingsUpdateRequested",
            cleanupOldDownloads = null,
            handleAvailableUpdate = ::onAutoUpdateAvailable,
            onUpToDate = { _state.value = Idle },
        )
    }

    /**
     * The state always becomes UpdateError. When showMessage is true, a ShowMessage is emitted and
     * the method returns, so showErrorEvent is not checked. With both flags false, only the state
     * changes. The fixed English text is used when no activity is attached.
     */
    internal fun emitDownloadFailed(showMessage: Boolean, remoteVersion: Int?, showErrorEvent: Boolean) {
        val message = activity?.getString(R.string.app_update_download_failed)
            ?: "Download failed. Please try later from settings menu"
        _state.value = UpdateError(message, remoteVersion)
        if (showMessage) {
            emitMessage(message)
            return
        }
        if (showErrorEvent) {
            _events.tryEmit(ShowError(message, remoteVersion))
        }
    }

    /**
     * The event goes out before the state changes, so an events collector may still read the
     * previous state.
     */
    internal fun showInstallReady(remoteVersion: Int, apkPath: String) {
        emitInstallReady(apkPath)
        _state.value = InstallReady(apkPath, remoteVersion)
    }

    /**
     * An APK already downloaded for this version is offered at once, with no download and no state
     * change. Otherwise the download starts only if installs are allowed. If they are not, the
     * version is kept in the field and in prefs so checkInstallPermissionOnReturn can resume.
     */
    private fun ensureInstallPermission(activity: ComponentActivity, remoteVersion: Int) {
        if (prefs.isApkReadyFor(remoteVersion)) {
            val apkPath = prefs.getPendingApkPath()
            if (apkPath != null) {
                emitInstallReady(apkPath)
                return
            }
        }
        val startDownload = { DownloadService.start(activity, remoteVersion) }
        val canRequestPackageInstalls =
            try {
                activity.packageManager.canRequestPackageInstalls()
            } catch (e: SecurityException) {
                Timber.tag("ExternalUpdateManager")
                Timber.w(e, "canRequestPackageInstalls threw")
                false
            }
        if (canRequestPackageInstalls) {
            startDownload()
        } else {
            latestRemoteVersion = remoteVersion
            prefs.setPendingRemoteVersion(remoteVersion)
            pendingInstallSettings = true
            val message = activity.getString(R.string.allow_installs_from_this_app_then_install)
            Timber.tag("ExternalUpdateManager")
            Timber.d("EMIT emitEnableInstallSource() - message=$message remoteVersion=$remoteVersion")
            _state.value = InstallSourceState(remoteVersion)
            _events.tryEmit(ShowEnableInstallSource(message))
        }
    }

    private companion object {
        // Version code of this build; a pending download from a lower version is stale
        const val CURRENT_VERSION_CODE = 112
    }
}
