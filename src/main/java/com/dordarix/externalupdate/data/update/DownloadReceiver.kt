/*
 * Routes four download-related broadcast actions to the owner's callbacks for progress,
 * completion, install request and failure. Extras are checked before each callback runs:
 * out-of-range progress becomes null, a missing or nonexistent APK path invokes nothing, and a
 * remote version of zero or less becomes null. Unknown actions are only logged.
 */
package com.dordarix.externalupdate.data.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber
import java.io.File

internal class DownloadReceiver(
    private val onComplete: () -> Unit,
    private val onInstallRequest: (String) -> Unit,
    private val onFailed: (String?, Int?) -> Unit,
    private val onProgress: (Int?) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.dordarix.vpn.action.DOWNLOAD_PROGRESS" -> {
                val pct = intent.getIntExtra("download_percent", -1)
                // A missing extra reads as -1, so -1 or 150 reach onProgress as null while 42
                // passes through unchanged.
                val validPct = if (pct in 0..100) pct else null
                onProgress.invoke(validPct)
            }

            "com.dordarix.vpn.action.DOWNLOAD_COMPLETE" -> {
                Timber.tag("DownloadCompletion").d("Download completed, notifying listener")
                onComplete()
            }

            "com.dordarix.vpn.action.INSTALL_REQUEST" -> {
                val path = intent.getStringExtra("apk_path")
                // An install request whose path is null or whose file is gone only logs a warning
                // and never calls onInstallRequest.
                if (path != null && File(path).exists()) {
                    Timber.tag("DownloadCompletion").d("Install requested from notification for: $path")
                    onInstallRequest.invoke(path)
                } else {
                    Timber.tag("DownloadCompletion").w("Install requested but APK not found: $path")
                }
            }

            "com.dordarix.vpn.action.DOWNLOAD_FAILED" -> {
                val reason = intent.getStringExtra("reason")
                val remoteVersionCode = intent.getIntExtra("remote_version", -1).takeIf { it > 0 }
                Timber.tag("DownloadCompletion").w("Download failed broadcast received, reason=$reason, remote=$remoteVersionCode")
                onFailed.invoke(reason, remoteVersionCode)
            }

            else -> {
                Timber.tag("DownloadCompletion").w("Unknown action: ${intent.action}")
            }
        }
    }
}
