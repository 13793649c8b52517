/*
 * Turns the web service's latest-version response into an UpdateInfo by copying version code,
 * name, APK size and checksum; a non-successful status throws IllegalStateException with the
 * status code.
 */
package com.dordarix.externalupdate.data.repository

import preferences.UpdatePreferences
import com.dordarix.externalupdate.domain.model.UpdateInfo
import com.dordarix.externalupdate.data.webservice.ExternalUpdateWebService

class AppUpdateRepository(
    private val externalUpdateWebService: ExternalUpdateWebService,
    val prefs: UpdatePreferences
) {

    /**
     * Fetch latest update info.
     */
    suspend fun fetchLatestVersionResponse(): UpdateInfo {
        val response = externalUpdateWebService.getLatestVersion()
        if (!response.isSuccessful) {
            error("Failed to fetch update info: HTTP ${response.code()}")
        }
        // A successful response with a null body still throws, so an UpdateInfo is only ever built
        // from a present body.
        val body = response.body()
            ?: error("Failed to fetch update info: empty body")
        return UpdateInfo(
            versionCode = body.versionCode,
            apkSize = body.apkSize,
            versionName = body.versionName,
            checksum = body.checksum
        )
    }
}
