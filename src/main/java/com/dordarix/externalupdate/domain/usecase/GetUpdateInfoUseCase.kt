package com.dordarix.externalupdate.domain.usecase

import com.dordarix.externalupdate.data.repository.AppUpdateRepository
import com.dordarix.externalupdate.domain.model.ExternalUpdateInfo

/**
 * Domain use case for fetching update info from remote repository.
 */
class GetUpdateInfoUseCase(
    val repository: AppUpdateRepository
) {

    /**
     * Fetches latest update version info and stores it as the pending update.
     * @return ExternalUpdateInfo with update details
     */
    suspend operator fun invoke(): ExternalUpdateInfo {
        // Exceptions from the fetch propagate and nothing is stored.
        val response = repository.fetchLatestVersionResponse()

        val prefs = repository.prefs
        // Each value is written with its own apply(), so the four pending entries are not saved
        // atomically.
        prefs.sharedPreferences.edit().putString("pending_apk_checksum_sha256", response.checksum).apply()
        prefs.setPendingRemoteVersion(response.remoteVersion)
        prefs.sharedPreferences.edit().putString("pending_version_name", response.versionName).apply()
        // Stored as Int, so a size outside the Int range is not kept exactly.
        prefs.sharedPreferences.edit().putInt("pending_apk_size", response.apkSize.toInt()).apply()

        return response
    }
}
