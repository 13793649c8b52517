package com.dordarix.externalupdate.ui.update

import library.registry.d_2
import com.dordarix.externalupdate.data.update.ApkFileFilter
import com.dordarix.externalupdate.data.update.UpdateFileCleaner
import java.io.File

/**
 * Deletes old APK files except the pending one and logs failures.
 */
internal fun UpdateFileCleaner.cleanupOldDownloads() {
    // All errors are logged and never rethrown to the caller.
    runCatching {
        val downloadsDir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)
        // Without external storage there is nothing to clean.
        if (downloadsDir == null || !downloadsDir.exists()) {
            return@runCatching
        }

        val apkFiles = downloadsDir.listFiles(ApkFileFilter()).orEmpty()
        val pendingPath = prefs.pendingPath()?.let { File(it) }

        apkFiles.forEach { file ->
            val isPending = runCatching {
                // Canonical paths let different spellings of the same file match. If resolution
                // fails, the file counts as not pending and is deleted.
                pendingPath?.canonicalFile == file.canonicalFile
            }.getOrDefault(false)
            if (isPending) return@forEach
            if (file.delete()) {
                d_2.a.k("UpdateCleanupManager")
                d_2.a.a("Deleted old APK: ${file.name}")
            } else {
                d_2.a.k("UpdateCleanupManager")
                d_2.a.i("Failed to delete old APK: ${file.absolutePath}")
            }
        }
    }.onFailure { error ->
        d_2.a.k("UpdateCleanupManager")
        d_2.a.j(error, "cleanupOldDownloads failed")
    }
}
