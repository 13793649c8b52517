/*
 * Chooses and stores the API base URL the app talks to, picking it from a list of gateway hosts.
 * getAndSaveDynamicBaseUrl fetches the gateway list, optionally sending the caller's IP looked up
 * through the current host. It caches the list in preferences and then keeps or replaces the
 * stored base URL. getAndSaveDynamicBaseUrlExcludingCurrent drops the current host from the
 * in-memory list and switches to the fastest remaining one, and getAvailableServersFromCache
 * reports the fastest host from that list as a flow. apiGateways is read from preferences once, at
 * construction, and is only narrowed afterwards, so gateways saved later by a fetch never reach
 * it.
 */
package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.common.FastestServerManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.webservice.DynamicallyBaseUrlWebService
import com.dordarix.vpn.data.webservice.VpnWebService
import com.dordarix.vpn.ui.HttpClientFactory
import com.dordarix.vpn.ui.VpnWebServiceFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import com.dordarix.vpn.ui.ServiceDependencies
import dispatch.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class DynamicBaseUrlRepository(
    internal val preferencesManager: VpnPreferencesManager,
    internal val dynamicallyBaseUrlWebServiceFactory: ServiceDependencies,
    private val serverLatencyChecker: FastestServerManager,
    private val dispatcherProvider: DispatcherProvider,
    private val vpnWebServiceFactory: HttpClientFactory
) {
    /**
     * Snapshot of the cached gateway hosts. Each getAndSaveDynamicBaseUrlExcludingCurrent call
     * filters it further, and the shrinking result lasts for the lifetime of this instance.
     */
    private var apiGateways = preferencesManager.getApiGateways()
    /**
     * Created on the first getApiGateways call and reused after that; its base URL is fixed and
     * does not follow the stored dynamic base URL.
     */
    private val dynamicWebService: DynamicallyBaseUrlWebService by lazy {
        // Its own client without the auth interceptors, logging at BODY level, on the default gateway.
        Retrofit.Builder()
            .baseUrl(VpnWebServiceFactory.DEFAULT_BASE_URL)
            .client(
                OkHttpClient.Builder().connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)).build()
            )
            .addConverterFactory(GsonConverterFactory.create(preferencesManager.gson))
            .build()
            .create(DynamicallyBaseUrlWebService::class.java)
    }

    /**
     * Any exception from the host client, the IP lookup or the gateway request skips the caching
     * step and falls into the fallback, which resets the base URL from the cached list.
     */
    suspend fun getAndSaveDynamicBaseUrl(getIp: Boolean) {
        try {
            // The IP lookup goes to the stored base URL, or to the fixed default gateway when none
            // is stored.
            val hostService = vpnWebServiceFactory.createClient(
                preferencesManager.getDynamicBaseUrl().ifEmpty {
                    "https://api-gateway.service.example/"
                }
            ).create<VpnWebService>()

            // Without the IP lookup the gateways are requested without an IP
            val currentIp = if (getIp) {
                // Missing response data or a missing IP falls back to an empty string instead of
                // failing.
                hostService.getMyIp().data?.currentIp ?: ""
            } else null

            val apiResponse = dynamicWebService.getApiGateways(currentIp ?: "")
            val gateways = apiResponse.data ?: emptyList()
            // An empty or missing list changes nothing: neither the cached list nor the base URL
            // is touched.
            if (gateways.isNotEmpty()) {
                val editor = preferencesManager.preferences.edit()
                // The cached list is replaced as a whole, serialized with the manager's Gson.
                editor.putString(
                    "ApiGateways",                               // key
                    preferencesManager.gson.toJson(gateways) // converted value
                )
                editor.apply()
                // The stored base URL (a data centre the user picked) stays while it is still listed.
                if (preferencesManager.getDynamicBaseUrl().removePrefix("https://").trimEnd('/') !in gateways.map { it.trimEnd('/') }) preferencesManager.setDynamicBaseUrl("https://${gateways.first()}")
            }
        } catch (ignored: Exception) {
            // Fallback to existing cached gateways if available
            try {
                // first() throws NoSuchElementException when the cached list is empty, which the
                // handler below catches.
                preferencesManager.setDynamicBaseUrl("https://${preferencesManager.getApiGateways().first()}")

            } catch (ignored: NoSuchElementException) {
                // Last resort when nothing is cached: the fixed default gateway.
                preferencesManager.setDynamicBaseUrl("https://api-gateway.service.example/")
            }
        }
    }

    suspend fun getAndSaveDynamicBaseUrlExcludingCurrent() {
        // Exclude the current fastest server
        val currentServer =
            preferencesManager.getDynamicBaseUrl().replace("https://", "").trimEnd('/')
        apiGateways = apiGateways.filter { it.trimEnd('/') != currentServer }

        if (apiGateways.isEmpty()) {
            // This refetch updates only preferences, not apiGateways, so later calls keep landing
            // here until the instance is recreated.
            getAndSaveDynamicBaseUrl(true)
            return
        }

        // The result is a host and response-time pair or null. A null result or an empty host
        // leaves the base URL unchanged.
        val result =
            serverLatencyChecker.findFastestServer(apiGateways.toList()) // Use gateways excluding previous
        result?.let {
            val (host, responseTime) = it
            if (host.isNotEmpty()) {
                preferencesManager.setDynamicBaseUrl("https://$host")
                // Timber.tag applies only to the next log call on this thread, so it must directly
                // precede Timber.d.
                Timber.tag(DynamicBaseUrlRepository::class.simpleName ?: "")
                Timber.d("New fastest server is $host with a response time of $responseTime ms")
            }
        }
    }

    /**
     * Emits exactly one value: null for an empty list or any exception, otherwise the result of
     * findFastestServer, which may itself be null. The stored base URL is never changed here.
     */
    fun getAvailableServersFromCache(): Flow<Pair<String, Double?>?> = flow {
        try {
            // Trailing slashes are trimmed here, while getAndSaveDynamicBaseUrlExcludingCurrent
            // passes its hosts to the latency check untrimmed.
            val servers = apiGateways.map { it.trimEnd('/') }

            if (servers.isEmpty()) {
                emit(null)
            } else {
                val bestServer = serverLatencyChecker.findFastestServer(servers)
                Timber.tag(DynamicBaseUrlRepository::class.simpleName ?: "")
                Timber.d("VPN AvailableServersFromCache: $bestServer")
                emit(bestServer)
            }

        } catch (ignored: Exception) {
            emit(null)
        }
    }.flowOn(dispatcherProvider.io) // network I/O must run on IO
}
