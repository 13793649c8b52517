/*
 * Foreground service that downloads an APK over HTTP into app-private storage and reports progress
 * through notifications and broadcasts limited to this package. START_DOWNLOAD launches
 * runDownload in the IO scope, and runDownload streams the body into a .part file through
 * copyWithProgress. On success it renames the file to the final APK and records the pending path
 * and versions in UpdatePreferences. The volatile downloading flag and the active connection and
 * stream fields are shared between the worker and the main-thread handlers: cancel and onDestroy
 * clear the flag and close those resources. INSTALL_NOW later broadcasts the stored APK path.
 */
package com.dordarix.externalupdate.data.update.service

import androidx.core.app.NotificationCompat
import androidx.core.content.pm.PackageInfoCompat

import preferences.UpdatePreferences

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.IBinder

import com.dordarix.externalupdate.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import timber.log.Timber

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class DownloadService : Service() {
    /**
     * The SupervisorJob keeps one failed worker from cancelling the scope, and copyWithProgress
     * also stops when this scope is no longer active.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var notifications: DownloadNotifications
    private lateinit var stateStore: UpdatePreferences
    private lateinit var fileStore: Context
    private lateinit var connectionFactory: SecureApkConnectionFactory

    private val notificationManager: NotificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * This is true from an accepted START_DOWNLOAD until a cancel or the worker's finally block.
     * Clearing it from another thread is how a cancellation reaches the copy loop and runDownload.
     */
    @Volatile private var downloading: Boolean = false

    /**
     * runDownload publishes the current connection and streams here so that cancel and onDestroy
     * can close them from another thread; closeResources resets all three to null.
     */
    @Volatile private var activeConnection: HttpURLConnection? = null
    @Volatile private var activeInputStream: InputStream? = null
    @Volatile private var activeOutputStream: FileOutputStream? = null

    /**
     * Returns the number of bytes written, which is below totalBytes if the loop stopped because
     * the flag was cleared or the scope ended. A totalBytes of zero or less selects unknown-length
     * mode.
     */
    private fun copyWithProgress(
        inputStream: InputStream,
        outputStream: FileOutputStream,
        totalBytes: Long,
        cancelIntent: PendingIntent
    ): Long {
        val buffer = ByteArray(8 * 1024)
        var downloadedBytes = 0L
        var lastPercent = -1
        // Unknown-length updates start at 524,288 bytes, then 1,048,576 and so on; the threshold
        // advances one step per update even if a single read crossed several.
        var lastNotifiedBytesUnknown = 512 * 1024L
        val notifyEveryBytesUnknown = 512 * 1024L

        notificationManager.notify(
            1001,
            updateProgressNotification(
                totalBytes = totalBytes,
                downloadedBytes = 0L,
                percent = 0,
                cancelIntent = cancelIntent
            )
        )
        broadcastDownloadProgress(percent = 0)

        while (downloading && scope.isActive) {
            val read = inputStream.read(buffer)
            if (read == -1) break
            outputStream.write(buffer, 0, read)
            downloadedBytes += read

            if (totalBytes > 0) {
                // For example, with totalBytes 1,000,000: 50,000 bytes gives 5 and is posted,
                // 57,000 still gives 5 and is skipped, and 61,000 gives 6 and is skipped. A
                // multiple of 5 that one read jumps over is never posted.
                val percent = ((downloadedBytes * 100) / totalBytes).toInt()
                if (percent != lastPercent && percent % 5 == 0) {
                    lastPercent = percent
                    notificationManager.notify(
                        1001,
                        updateProgressNotification(
                            totalBytes = totalBytes,
                            downloadedBytes = downloadedBytes,
                            percent = percent,
                            cancelIntent = cancelIntent
                        )
                    )
                    broadcastDownloadProgress(percent = percent)
                }
            } else {
                // In unknown-length mode only the notification is updated, with percent -1, and no
                // progress broadcast is sent.
                if (downloadedBytes >= lastNotifiedBytesUnknown) {
                    lastNotifiedBytesUnknown += notifyEveryBytesUnknown
                    notificationManager.notify(
                        1001,
                        updateProgressNotification(
                            totalBytes = totalBytes,
                            downloadedBytes = downloadedBytes,
                            percent = -1,
                            cancelIntent = cancelIntent
                        )
                    )
                }
            }
        }
        return downloadedBytes
    }

    /**
     * Each close has its own try, so a failure on one still closes the others. For one download
     * this can run several times: from cancel or onDestroy, from runDownload's finally, and from
     * the coroutine's finally.
     */
    private fun closeResources(
        inputStream: InputStream?,
        outputStream: FileOutputStream?,
        connection: HttpURLConnection?
    ) {
        try {
            inputStream?.close()
        } catch (t: Throwable) {
            Timber.tag("DownloadService")
            Timber.e(t, "closeResources: failed to close input stream")
        }
        try {
            outputStream?.close()
        } catch (t: Throwable) {
            Timber.tag("DownloadService")
            Timber.e(t, "closeResources: failed to close output stream")
        }
        try {
            connection?.disconnect()
        } catch (t: Throwable) {
            Timber.tag("DownloadService")
            Timber.e(t, "closeResources: failed to disconnect http connection")
        }
        activeConnection = null
        activeInputStream = null
        activeOutputStream = null
    }

    /**
     * The action's hash is the request code, so CANCEL_DOWNLOAD and INSTALL_NOW get separate
     * PendingIntents, and repeated calls for the same action reuse one.
     */
    private fun createActionIntent(action: String): PendingIntent {
        val intent = Intent(this, DownloadService::class.java).setAction(action)
        return PendingIntent.getService(
            this,
            action.hashCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun broadcastDownloadFailed2(remoteVersion: Int, reason: String?) {
        Timber.tag("DownloadService")
        Timber.i("broadcastDownloadFailed(remote=$remoteVersion, reason=$reason)")
        sendBroadcast(
            Intent("com.dordarix.vpn.action.DOWNLOAD_FAILED")
                .setPackage(packageName)
                .putExtra("reason", reason)
                .putExtra("remote_version", remoteVersion)
        )
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Sets up the late-bound collaborators and creates the low-importance, badge-free channel that
     * showInstallNotification posts to.
     */
    override fun onCreate() {
        super.onCreate()
        stateStore = UpdatePreferences(this)
        fileStore = this
        connectionFactory = SecureApkConnectionFactory()
        val manager = notificationManager
        notifications = DownloadNotifications(this, manager)
        val channel = NotificationChannel(
            "app_update_downloads",
            "App updates (downloads)",
            NotificationManager.IMPORTANCE_LOW
        )
        channel.description = getString(R.string.download_progress_for_app_updates)
        channel.setShowBadge(false)
        manager.createNotificationChannel(channel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This only acts while a download runs. Clearing the flag before closing the resources
        // makes the worker treat the stop as a cancellation, not a failure.
        if (!downloading) return
        downloading = false
        closeResources(activeInputStream, activeOutputStream, activeConnection)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, or one without an action, is ignored; every path returns
        // START_REDELIVER_INTENT.
        val action = intent?.action ?: return START_REDELIVER_INTENT
        when (action) {
            "com.dordarix.vpn.action.START_DOWNLOAD" -> {
                val remoteVersion = intent.getIntExtra("remote_version", -1)
                val appVersionCode = intent.getIntExtra("app_version_code", -1)
                // A non-positive remote version, or a download already running, is not started.
                // The message replaces notification 1001, the same id used for progress.
                if (remoteVersion <= 0 || downloading) {
                    val msg = getString(R.string.app_update_download_in_progress)
                    notificationManager.notify(1001, notifications.message(msg))
                } else {
                    val cancelIntent = createActionIntent("com.dordarix.vpn.action.CANCEL_DOWNLOAD")
                    // The service enters the foreground before the flag is set and the worker is
                    // launched, so it stays foreground for the whole download.
                    startForeground(1001, updateProgressNotification(-1L, 0L, 0, cancelIntent))
                    downloading = true
                    stateStore.sharedPreferences.edit()
                        .putBoolean("download_in_progress", true).apply()

                    scope.launch {
                        try {
                            runDownload(remoteVersion, appVersionCode)
                        } finally {
                            downloading = false
                            stateStore.sharedPreferences.edit()
                                .putBoolean("download_in_progress", false).apply()
                            closeResources(activeInputStream, activeOutputStream, activeConnection)
                            stopForeground(true)
                            stopSelf()
                        }
                    }
                }
            }
            "com.dordarix.vpn.action.CANCEL_DOWNLOAD" -> {
                // Clearing the flag first lets runDownload classify the stop as a cancellation.
                // The service is stopped even when nothing was running.
                if (downloading) {
                    downloading = false
                    closeResources(activeInputStream, activeOutputStream, activeConnection)
                }
                stopForeground(true)
                stopSelf(startId)
            }
            "com.dordarix.vpn.action.INSTALL_NOW" -> {
                // The stored path is used only if the file still exists; otherwise the failure
                // message goes to notification 1002.
                val apkFile = stateStore.getPendingApkPath()
                    ?.let { File(it) }
                    ?.takeIf { it.exists() }
                if (apkFile == null) {
                    notificationManager.notify(
                        1002,
                        notifications.message(
                            getString(R.string.app_update_install_failed)
                        )
                    )
                } else {
                    sendBroadcast(
                        Intent("com.dordarix.vpn.action.INSTALL_REQUEST")
                            .setPackage(packageName)
                            .putExtra("apk_path", apkFile.absolutePath)
                    )
                }
            }
        }
        return START_REDELIVER_INTENT
    }

    private fun updateProgressNotification(
        totalBytes: Long,
        downloadedBytes: Long,
        percent: Int,
        cancelIntent: PendingIntent
    ) = notifications.progress(percent, totalBytes, downloadedBytes, cancelIntent)

    private fun broadcastDownloadProgress(percent: Int) {
        sendBroadcast(
            Intent("com.dordarix.vpn.action.DOWNLOAD_PROGRESS")
                .setPackage(packageName)
                .putExtra("download_percent", percent)
        )
    }

    /**
     * Runs on the worker coroutine. On failure or cancellation it deletes both the partial and the
     * final file and clears the pending state in UpdatePreferences.
     */
    @Suppress("CognitiveComplexMethod")
    private fun runDownload(remoteVersion: Int, appVersionCode: Int) {
        // Store downloads in the app-private external files directory.
        val context = fileStore
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // filesDir is the fallback.
        val targetDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        if (!targetDir.exists()) targetDir.mkdirs()
        // For version 42 the body goes to vendor-42.apk.part and becomes vendor-42.apk only after
        // a complete copy, so a non-empty final file marks a finished download.
        val outFile = File(targetDir, "vendor-$remoteVersion.apk")
        val tmpFile = File(targetDir, "vendor-$remoteVersion.apk.part")
        val store = stateStore

        // A finished APK for this version is reused: the pending state is recorded and the install
        // notification is shown without any network access.
        if (outFile.exists() && outFile.length() > 0) {
            Timber.tag("DownloadService")
            Timber.d("APK already exists: ${outFile.absolutePath}")
            store.sharedPreferences.edit().putString("pending_apk_path", outFile.absolutePath).apply()
            store.setPendingRemoteVersion(remoteVersion)
            store.sharedPreferences.edit().putInt("pre_download_version_code", appVersionCode).apply()
            store.sharedPreferences.edit().putBoolean("download_in_progress", false).apply()
            showInstallNotification(remoteVersion)
            return
        }

        var connection: HttpURLConnection? = null
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        // Pending state is written before the transfer; the catch block clears it again if the
        // download does not complete.
        store.sharedPreferences.edit().putString("pending_apk_path", outFile.absolutePath).apply()
        store.setPendingRemoteVersion(remoteVersion)
        store.sharedPreferences.edit().putInt("pre_download_version_code", appVersionCode).apply()

        // This removes a partial file left by an earlier attempt.
        tmpFile.delete()

        try {
            val url =
                URL("https://downloads.vendor.example/releases/android/latest/vendor.apk")
            val conn = connectionFactory.openValidatedConnection(url)
            connection = conn
            // The connection is registered before connect, so a cancel during connection setup can
            // already disconnect it.
            activeConnection = conn
            conn.connect()

            val responseCode = conn.responseCode
            // Any non-2xx status throws into the catch block, which reports a failure with the
            // reason "HTTP" followed by the code.
            if (responseCode !in 200..299) throw IllegalStateException("HTTP $responseCode")

            val totalBytes = conn.contentLengthLong
            // Cap the download size.
            if (totalBytes > 250 * 1024 * 1024) { // 250MB
                throw IllegalStateException("APK is too large: $totalBytes bytes")
            }
            // Zero or negative lengths become -1, which puts copyWithProgress in unknown-length
            // mode and skips the completeness check below.
            val contentLength = if (totalBytes > 0L) totalBytes else -1L

            inputStream = conn.inputStream
            outputStream = FileOutputStream(tmpFile, false)
            activeInputStream = inputStream
            activeOutputStream = outputStream

            val cancelIntent = createActionIntent("com.dordarix.vpn.action.CANCEL_DOWNLOAD")
            val bytes = copyWithProgress(inputStream, outputStream, contentLength, cancelIntent)

            outputStream.flush()
            // A cleared flag after the copy means the download was cancelled: the partial file and
            // the pending state are dropped.
            if (!downloading) {
                tmpFile.delete()
                store.clearPending()
                notifications.cancelled()
                return
            }
            // With a known length, 1,000,000 expected but 999,000 received fails the download;
            // with an unknown length any count is accepted.
            if (contentLength > 0 && bytes != contentLength) {
                throw IllegalStateException("Incomplete download: expected=$contentLength actual=$bytes")
            }
            // A failed rename throws IllegalStateException, which the catch block turns into a
            // failure that deletes both files.
            check(tmpFile.renameTo(outFile)) { "Failed to move ${tmpFile.name} to ${outFile.name}" }
            Timber.tag("DownloadService")
            Timber.d("Download completed: ${outFile.absolutePath}")
            store.sharedPreferences.edit().putString("pending_apk_path", outFile.absolutePath).apply()
            store.setPendingRemoteVersion(remoteVersion)
            store.sharedPreferences.edit().putInt("pre_download_version_code", appVersionCode).apply()
            store.sharedPreferences.edit().putBoolean("download_in_progress", false).apply()
            showInstallNotification(remoteVersion)
        } catch (t: Throwable) {
            Timber.tag("DownloadService")
            Timber.e(t, "Download failed")
            tmpFile.delete(); outFile.delete()
            store.clearPending()
            if (!downloading) {
                notifications.cancelled()
                return
            }
            broadcastDownloadFailed2(remoteVersion, t.message)
            notifications.failed()
        } finally {
            // The local references may still be null if the failure happened before they were
            // opened.
            closeResources(inputStream, outputStream, connection)
        }
    }

    private fun showInstallNotification(remoteVersion: Int) {
        // The package's launcher intent is preferred. Without one, activity classes are looked up
        // by name, and Activity::class.java is used if neither is found.
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)?.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        } ?: Intent(
            this,
            try {
                Class.forName("com.dordarix.vpn.ui.activity.MainActivity")
            } catch (e: ClassNotFoundException) {
                try {
                    Class.forName("com.dordarix.vpn.MainActivity")
                } catch (e2: ClassNotFoundException) {
                    Activity::class.java
                }
            }
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // Tapping the notification opens the app, and its Install action sends INSTALL_NOW back to
        // this service.
        val contentIntent = PendingIntent.getActivity(
            this,
            0,
            launchIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val installIntent = createActionIntent("com.dordarix.vpn.action.INSTALL_NOW")

        val builder = NotificationCompat.Builder(this, "app_update_downloads")
        builder.setContentTitle(getString(R.string.app_update_download_finished))
        builder.setContentText(
            getString(R.string.app_update_ready_to_install, remoteVersion.toString())
        )
        builder.setSmallIcon(R.drawable.ic_check)
        builder.setPriority(0)
        builder.setAutoCancel(true)
        builder.setContentIntent(contentIntent)
        builder.addAction(
            R.drawable.ic_download,
            getString(R.string.install),
            installIntent
        )
        val notification = builder.build()

        // Id 1002 keeps the result separate from progress id 1001, which stopForeground removes
        // when the worker finishes.
        notificationManager.notify(1002, notification)

        sendBroadcast(
            Intent("com.dordarix.vpn.action.DOWNLOAD_COMPLETE")
                .setPackage(packageName)
        )
    }

    companion object {
        /**
         * Starts the download of remoteVersion, recording the version code of the running app.
         */
        fun start(context: Context, remoteVersion: Int) {
            // The long version code is narrowed to Int, and any exception during the package
            // lookup yields -1.
            val appVersionCode = try {
                PackageInfoCompat.getLongVersionCode(
                    context.packageManager.getPackageInfo(context.packageName, 0)
                ).toInt()
            } catch (e: Exception) {
                -1
            }
            val intent = Intent(context, DownloadService::class.java)
                .setAction("com.dordarix.vpn.action.START_DOWNLOAD")
                .putExtra("remote_version", remoteVersion)
                .putExtra("app_version_code", appVersionCode)
            // The START_DOWNLOAD handler ignores a non-positive remoteVersion, so callers must
            // pass a positive one.
            context.startService(intent)
        }
    }
}
