package preferences

import android.content.Context
import android.content.SharedPreferences
import java.io.File

/**
 * Pending external update: downloaded APK path, its version, the published metadata and the
 * download markers, kept in one private SharedPreferences file.
 */
class UpdatePreferences(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("external_update_prefs", Context.MODE_PRIVATE)

    fun getPendingApkPath(): String? = sharedPreferences.getString(KEY_APK_PATH, null)

    fun getPendingRemoteVersion(): Int = sharedPreferences.getInt(KEY_REMOTE_VERSION, -1)

    fun setPendingRemoteVersion(version: Int) {
        sharedPreferences.edit().putInt(KEY_REMOTE_VERSION, version).apply()
    }

    /**
     * True when a non-empty APK for exactly this (positive) version is on disk.
     */
    fun isApkReadyFor(remoteVersion: Int): Boolean {
        if (remoteVersion <= 0 || getPendingRemoteVersion() != remoteVersion) return false
        val path = getPendingApkPath() ?: return false
        val file = File(path)
        return file.exists() && file.length() > 0L
    }

    /**
     * Forgets the pending download (path, version, in-progress marker).
     */
    fun clearPending() {
        sharedPreferences.edit()
            .remove(KEY_APK_PATH)
            .remove(KEY_REMOTE_VERSION)
            .remove(KEY_IN_PROGRESS)
            .apply()
    }

    /**
     * Forgets everything stored about updates.
     */
    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    private companion object {
        const val KEY_APK_PATH = "pending_apk_path"
        const val KEY_REMOTE_VERSION = "pending_remote_version"
        const val KEY_IN_PROGRESS = "download_in_progress"
    }
}
