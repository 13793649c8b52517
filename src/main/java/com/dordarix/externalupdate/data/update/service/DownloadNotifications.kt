package com.dordarix.externalupdate.data.update.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Builds and posts the notifications of DownloadService on channel "app_update_downloads":
 * progress (id 1001), plain messages and the failure notice.
 */
class DownloadNotifications(
    private val context: Context,
    private val manager: NotificationManager,
) {
    /**
     * A one-line notice such as "download already in progress".
     */
    fun message(text: String): Notification =
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle(text)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(true)
            .build()

    /**
     * Ongoing progress; percent < 0 or totalBytes <= 0 shows an indeterminate bar.
     */
    fun progress(percent: Int, totalBytes: Long, downloadedBytes: Long, cancelIntent: PendingIntent): Notification {
        val indeterminate = percent < 0 || totalBytes <= 0L
        val text = if (indeterminate) {
            "${downloadedBytes / (1024 * 1024)} MB"
        } else {
            "$percent% (${downloadedBytes / (1024 * 1024)} / ${totalBytes / (1024 * 1024)} MB)"
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle("Downloading update")
            .setContentText(text)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setProgress(100, if (indeterminate) 0 else percent.coerceIn(0, 100), indeterminate)
            .addAction(android.R.drawable.ic_menu_close_clear_cancel, "Cancel", cancelIntent)
            .build()
    }

    /**
     * The download was cancelled by the user: the progress notification goes away.
     */
    fun cancelled() {
        manager.cancel(PROGRESS_ID)
    }

    /**
     * The download failed: the progress notification is replaced by a failure notice.
     */
    fun failed() {
        manager.cancel(PROGRESS_ID)
        manager.notify(FAILURE_ID, message("Update download failed"))
    }

    private companion object {
        const val CHANNEL_ID = "app_update_downloads"
        const val PROGRESS_ID = 1001
        const val FAILURE_ID = 1002
    }
}
