/*
 * Checks a downloaded APK against its UpdateInfo and hands it to the system installer.
 * verifyAndInstallApk checks that the file exists, then its exact byte size, then its checksum on
 * the IO dispatcher. A size or checksum mismatch calls discardApk, which removes the file and the
 * stored pending path and then clears the preferences. Only a file that passes every check reaches
 * the installer.
 */
package com.dordarix.externalupdate.data.update

import preferences.UpdatePreferences
import com.dordarix.externalupdate.R
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.activity.ComponentActivity as HostActivity
import timber.log.Timber
import com.dordarix.externalupdate.data.update.checksum.ChecksumVerifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import com.dordarix.externalupdate.domain.model.UpdateInfo
import java.io.File

class UpdateInstallationHandler(
    private val checksumVerifier: ChecksumVerifier,
    private val prefs: UpdatePreferences
) {

    /**
     * Each delete is wrapped so that a throwing delete never stops prefs.clear() from running.
     */
    fun discardApk(apkFile: File) {
        try {
            if (apkFile.exists()) apkFile.delete()
        } catch (_: Throwable) {
        }
        prefs.getPendingApkPath()?.let {
            try {
                File(it).delete()
            } catch (_: Throwable) {
            }
        }
        prefs.clear()
    }

    /**
     * Verify checksum and launch system installer.
     * Returns result of verification to notify the user.
     */
    suspend fun verifyAndInstallApk(
        activity: HostActivity,
        apkFile: File,
        updateInfo: UpdateInfo
    ): UpdateResult {
        // A missing file returns a failure without deleting anything, so the preferences stay
        // intact.
        if (!apkFile.exists()) {
            return FailureResult(R.string.app_update_install_failed)
        }

        // Size verification
        if (apkFile.length() != updateInfo.apkSize) {
            Timber.tag("UpdateInstallationHandler").w("APK size mismatch. expected=${updateInfo.apkSize} actual=${apkFile.length()}")
            discardApk(apkFile)
            return CorruptedResult(R.string.app_update_install_failed)
        }

        // Checksum verification
        val checksumOk = try {
            withContext(Dispatchers.IO) {
                checksumVerifier.verifyChecksum(apkFile, updateInfo.checksum)
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            Timber.tag("UpdateInstallationHandler").e("Failed to calculate checksum: ${ex.message}")
            false
        }

        if (!checksumOk) {
            discardApk(apkFile)
            return CorruptedResult(R.string.app_update_checksum_mismatch)
        }

        // Launch installer logic
        return try {
            val pm = activity.packageManager
            // Without permission to install unknown apps, the user is sent to that settings page
            // for this package. The file is kept, so a later call can verify it and install again.
            if (!pm.canRequestPackageInstalls()) {
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                    data = Uri.parse("package:${activity.packageName}")
                }
                activity.startActivity(intent)
                InstallPermissionRequired
            } else {
                launchInstaller(activity, apkFile)
                InstallLaunched
            }
        } catch (ex: Exception) {
            Timber.tag("UpdateInstallationHandler").e("Failed to install: ${ex.message}")
            activity.startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
            FailureResult(R.string.app_update_install_failed)
        }
    }

    companion object {
        fun launchInstaller(activity: HostActivity, file: File) {
            // The authority must match a FileProvider declared as the package name plus
            // ".fileprovider". The read-URI grant lets the installer open the file.
            val contentUri = FileProvider.getUriForFile(
                activity,
                "${activity.packageName}.fileprovider",
                file
            )
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(contentUri, "application/vnd.android.package-archive")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
        }
    }
}
