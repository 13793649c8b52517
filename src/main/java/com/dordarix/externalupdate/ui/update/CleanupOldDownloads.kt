/*
 * Deletes each APK in the app's external downloads directory except the stored pending one, and
 * logs every deletion or failed deletion. Errors anywhere in the pass are logged, not thrown.
 */
package com.dordarix.externalupdate.ui.update

import timber.log.Timber
import com.dordarix.externalupdate.data.update.ApkFileFilter
import com.dordarix.externalupdate.data.update.UpdateFileCleaner
import java.io.File

/**
 * Deletes old APK files except the pending one and logs failures.
 */
internal fun UpdateFileCleaner.cleanupOldDownloads() {
    runCatching {
        val downloadsDir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)
        // No directory means there is nothing to clean.
        if (downloadsDir == null || !downloadsDir.exists()) {
            return@runCatching
        }

        val apkFiles = downloadsDir.listFiles(ApkFileFilter()).orEmpty()
        val pendingPath = prefs.getPendingApkPath()?.let { File(it) }

        apkFiles.forEach { file ->
            val isPending = runCatching {
                // Canonical paths let two spellings of one file match. If resolving throws, the
                // file counts as not pending and is deleted.
                pendingPath?.canonicalFile == file.canonicalFile
            }.getOrDefault(false)
            if (isPending) return@forEach
            if (file.delete()) {
                Timber.tag("UpdateCleanupManager")
                Timber.d("Deleted old APK: ${file.name}")
            } else {
                Timber.tag("UpdateCleanupManager")
                Timber.w("Failed to delete old APK: ${file.absolutePath}")
            }
        }
    }.onFailure { error ->
        Timber.tag("UpdateCleanupManager")
        Timber.w(error, "cleanupOldDownloads failed")
    }
}
