/*
 * Fetches VPN connection credentials from a backend whose base address can change, and reads
 * stored map information from user preferences. getConnectCredentials refreshes discovery and
 * tries the saved base. On listed error codes it hands control to failoverToNextGateway, which
 * picks an untried fresh or cached base and calls getCredentialsFromServer again. That method may
 * itself start failover when the server answers server_not_available. One mutable set of tried
 * bases travels through every call in a chain, and each base can enter it only once, which bounds
 * the recursion.
 */
package com.dordarix.vpn.data.repository

import timber.log.Timber
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.webservice.VpnConnectWebService
import com.dordarix.vpn.data.webservice.model.BaseApiException
import com.dordarix.vpn.domain.model.VpnConnectDomain
import com.dordarix.vpn.ui.FragmentDependencies
import com.dordarix.vpn.ui.HttpClientFactory
import com.google.gson.GsonBuilder
import app.factory.AppEnvironment
import app.barcode.AppAdapter
import app.barcode.AnalyticsSource
import dispatch.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.vpn.model.VpnConnectRequest
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException

@Singleton
class MapRepository @Inject constructor(
    internal val vpnWebServiceFactory: HttpClientFactory,
    private val vpnConnectWebServiceFactory: FragmentDependencies,
    private val vpnConnectMapper: AnalyticsSource,
    private val settingsStore: AppAdapter,
    private val vpnStore: AppEnvironment,
    private val vpnPreferencesManager: VpnPreferencesManager,
    private val userPreferencesManager: UserPreferencesManager,
    private val dynamicBaseUrlRepository: DynamicBaseUrlRepository,
    private val dispatcherProvider: DispatcherProvider
) {

    private val lazyHttpClient = lazy { vpnConnectWebServiceFactory.module }

    /** One controlled descent: excludes current + already-tried bases. */
    private suspend fun failoverToNextGateway(
        device: String?,
        secret: String?,
        protocol: Boolean,
        alreadyTried: MutableSet<String>,
        lastErrorCode: String?,
        lastErrorMessage: String?
    ): VpnConnectDomain {
        // Any exception here except cancellation, including one from a nested attempt, ends up as a BaseApiException
        // built from the last error code and message, with "All servers failed" when the message
        // is null.
        try {
            // 1) Refresh / load discovery, excluding the current DynamicBaseUrl
            if (vpnPreferencesManager.getApiGateways().isEmpty()) {
                // No cached gateways yet, so a full discovery runs, including the IP lookup.
                dynamicBaseUrlRepository.getAndSaveDynamicBaseUrl(getIp = true)
            } else {
                // Gateways already exist, so discovery is asked for a base other than the one now
                // saved.
                dynamicBaseUrlRepository.getAndSaveDynamicBaseUrlExcludingCurrent()
            }

            // Trailing slashes are trimmed so the value matches the form getCredentialsFromServer
            // stores in alreadyTried.
            val failoverBase = vpnPreferencesManager.getDynamicBaseUrl().trimEnd('/')
            when {
                // A blank or already used base falls through to the cached list. A fresh one
                // recurses, and that call adds it to alreadyTried before any request.
                failoverBase.isNotBlank() && failoverBase !in alreadyTried -> {
                    // Timber.tag sets a one-time tag for the next log call on this thread, so it
                    // must stay right before the log line.
                    Timber.tag("MapRepository")
                    Timber.i("Failover → new dynamicBaseUrl=$failoverBase")
                    return getCredentialsFromServer(failoverBase, device, secret, protocol, alreadyTried)
                }

                else -> {
                    // 2) No untried fresh base after refresh → try cached raw gateways
                    val cachedGateways = vpnPreferencesManager.getApiGateways()
                    for (gateway in cachedGateways) {
                        val baseUrl = if (gateway.startsWith("http"))
                            gateway.trimEnd('/')
                        else "https://${gateway.trimEnd('/')}"

                        // Only the first untried gateway is attempted at this level. If it answers
                        // server_not_available, its own failover continues the search, and any
                        // other failure lands in the catch below.
                        if (baseUrl !in alreadyTried) {
                            Timber.tag("MapRepository")
                            Timber.i("Failover → trying cached gateway=$baseUrl")
                            // Saved before the request, so this gateway stays the current base
                            // even if the request fails.
                            vpnPreferencesManager.setDynamicBaseUrl(baseUrl)
                            return getCredentialsFromServer(baseUrl, device, secret, protocol, alreadyTried)
                        }
                    }
                }
            }
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the collecting coroutine stops instead of seeing an API
            // error.
            throw ce
        } catch (ex: Exception) {
            Timber.tag("MapRepository")
            Timber.w("Failover error: ${ex.message}")
        }
        throw BaseApiException(lastErrorCode, lastErrorMessage ?: "All servers failed")
    }

    fun getConnectCredentials(
        device:String?,
        secret:String?,
        protocol: Boolean,
        apiDomains:
        List<String>): Flow<VpnConnectDomain> {
        // Cold flow: each collection repeats discovery and starts with a new tried set. flowOn
        // below runs discovery, preference reads and HTTP calls on the io dispatcher.
        return flow {
            // Always request discovery first to refresh list and keep endpoints updated
            dynamicBaseUrlRepository.getAndSaveDynamicBaseUrl(getIp = true)

            // Read after discovery so the first attempt uses whatever base discovery just saved.
            val currentBase = vpnPreferencesManager.getDynamicBaseUrl()
            // A new set is created for each collection, so parallel collectors of this singleton
            // never share tried bases.
            val triedBases = mutableSetOf<String>()

            // First attempt to current base
            try {
                // Adds currentBase to triedBases, so the failover below never retries it.
                val domain = getCredentialsFromServer(currentBase, device, secret, protocol, triedBases)
                emit(domain)
            } catch (e: Exception) {
                // Check immediate failover
                if (e is BaseApiException) {
                    // Only BaseApiException codes choose a path. For example, ip_blocked fails
                    // over, while the null code from "No connection data" is rethrown. A
                    // server_not_available here means the inner failover already ran out, and the
                    // shared set limits this second pass to bases not yet used.
                    when (e.code) {
                        "server_not_available" -> {
                            // A null code is passed, so if this pass also finds nothing, the final
                            // error carries a null code.
                            emit(failoverToNextGateway(device, secret, protocol, triedBases, null, ""))
                            return@flow
                        }
                        "device_not_found", "client_not_found", "akamai_detected", "ip_blocked" -> {
                            // The original code and message are passed on, so an exhausted
                            // failover still reports why the first base refused.
                            emit(failoverToNextGateway(device, secret, protocol, triedBases, e.code, e.message))
                            return@flow
                        }
                        else -> {
                            // No failover; exit with exception
                            throw e
                        }
                    }
                } else {
                    // Treat as not immediate; exit with exception
                    throw e
                }
            }
        }.flowOn(dispatcherProvider.io)
    }

    private suspend fun getCredentialsFromServer(
        baseUrl: String,
        device: String?,
        secret: String?,
        protocol: Boolean,
        triedBases: MutableSet<String>
    ): VpnConnectDomain {
        val base = baseUrl.trimEnd('/')
        // add returns false for a base already in the set. This guard is what ends recursive
        // failover.
        if (!triedBases.add(base)) {
            throw BaseApiException(null, "All servers already tried")
        }

        val module = vpnConnectWebServiceFactory.module
        // The "as" casts throw ClassCastException if a provider returns a non-Interceptor.
        val tokenInterceptor = module.component.authInterceptorProvider.get() as Interceptor
        val dynamicBaseUrlInterceptor = module.component.dynamicBaseUrlInterceptorProvider.get() as Interceptor


        val root = base.trimEnd('/') + "/"
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(root)

        val baseClient = OkHttpClient.Builder().apply {
            // Application interceptors run in the order added (token, dynamic base URL, then
            // logging), so the log shows the request after the first two have changed it.
            addInterceptor(tokenInterceptor)
            addInterceptor(dynamicBaseUrlInterceptor)
            // Bounds the whole call, including connecting and reading the body, to 60 seconds.
            callTimeout(60, TimeUnit.SECONDS)

            val loggingInterceptor = HttpLoggingInterceptor().apply {
                // Headers and bodies carry tokens and credentials, so only request and response lines are logged
                level = HttpLoggingInterceptor.Level.BASIC
            }
            listOf(loggingInterceptor).forEach { i ->
                addInterceptor(i)
            }

        }.build()

        val retrofit = retrofitBuilder
            .client(baseClient)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()

        val apiService = retrofit.create(VpnConnectWebService::class.java)
        val request = VpnConnectRequest(cityCode = device, countryCode = secret, isFastest = protocol)
        val response = apiService.getConnectCredentials(request)
        // A 2xx response with a null body or null data throws with a null code, which
        // getConnectCredentials rethrows without failover.
        if (response.isSuccessful) {
            val data = response.body()?.data
            if (data != null) return vpnConnectMapper.toDomain(data)
            throw BaseApiException(null, "No connection data")
        } else {
            var code: String? = null
            var message: String? = null
            val raw = try { response.errorBody()?.string() } catch (e: Exception) { null }
            if (!raw.isNullOrEmpty()) {
                try {
                    // Attempt proper JSON parse
                    val obj = JSONObject(raw)
                    // optString returns "" for an absent key, so a JSON body with no code gives
                    // code "" rather than null, and "" matches no failover case.
                    code = obj.optString("code")
                    message = obj.optString("message", raw)
                } catch (_: Exception) {
                    // Try unquote and parse again
                    try {
                        // Handles a JSON object sent as a quoted string by stripping the outer
                        // quotes and parsing again.
                        val unquoted = raw.trim().removePrefix("\"").removeSuffix("\"")
                        val obj2 = JSONObject(unquoted)
                        code = obj2.optString("code")
                        message = obj2.optString("message", unquoted)
                    } catch (_: Exception) {
                        // Plain text, such as an HTML error page, ends here with no code and the
                        // raw text as the message.
                        code = null
                        message = raw
                    }
                }
            } else {
                // With an empty or unreadable body, code stays null.
                message = "Unknown error"
            }

            Timber.tag("MapRepository")
            Timber.w("API error from $base: code=$code, message=$message, raw=${raw}")

            // Only server_not_available fails over from here, and the failover result becomes this
            // call's result.
            if (code == "server_not_available") {
                return failoverToNextGateway(device, secret, protocol, triedBases, code, message)
            }

            // Every other code, including null or "", goes back to getConnectCredentials, which
            // decides whether to fail over.
            throw BaseApiException(code, message)
        }
    }

    /**
     * What MapInfoLatestTransform merges after each map (written from that caller): the stored map
     * information, getMapInformation below (guess: no line says what "free info" is).
     */
    fun observeFreeInfo(): Flow<Any?> = getMapInformation()

    /**
     * The empty catch swallows any upstream error, so on failure the flow completes without
     * emitting.
     */
    fun getMapInformation(): Flow<Any?> = flow {
        val info = userPreferencesManager.getMapInformation()
        emit(info)
    }.catch { }
        .flowOn(dispatcherProvider.io)

    /**
     * No catch here, so a preference read error reaches the collector. Only the markers of the
     * stored map information are emitted.
     */
    fun getServers(): Flow<Any?> = flow {
        val servers = userPreferencesManager.getMapInformation().markers
        emit(servers)
    }.flowOn(dispatcherProvider.io)
}
