/*
 * Retrofit API whose single suspend GET returns the full Response for the version JSON.
 */
package com.dordarix.externalupdate.data.webservice

import dto.VersionDto
import retrofit2.Response
import retrofit2.http.GET

interface ExternalUpdateWebService {

    @GET("releases/android/version/version.json")
    suspend fun getLatestVersion(): Response<VersionDto>
}
