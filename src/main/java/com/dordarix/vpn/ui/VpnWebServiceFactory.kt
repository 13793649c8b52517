package com.dordarix.vpn.ui

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit web services of the API gateway. Each call builds a new Retrofit on the
 * shared client (which carries the auth and base-url interceptors).
 */
class VpnWebServiceFactory(
    private val okHttpClient: OkHttpClient,
    private val preferencesManager: VpnPreferencesManager,
    private val gson: Gson,
) {
    /** A Retrofit for [baseUrl]; its services are made with create(). */
    fun create(baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /** A service on the stored dynamic base url, or the default gateway when none is stored. */
    fun <T> buildService(service: Class<T>): T =
        create(preferencesManager.getDynamicBaseUrl().ifEmpty { DEFAULT_BASE_URL }).create(service)

    fun <T> createVpnApi(service: Class<T>): T = buildService(service)

    companion object {
        const val DEFAULT_BASE_URL = "https://api-gateway.service.example/"
    }
}
