/*
 * Connects the VPN automatically when a suitable network appears. startMonitoring binds to
 * VpnStateService, and VpnServiceConnection records that binding in vpnStateService and
 * isServiceBound; startMonitoring also registers NetworkAvailabilityCallback again each time the
 * auto-connect network type is emitted. When that callback calls initiateVpnConnection, a
 * coroutine on the shared IO scope fetches credentials for the stored auto-connect city and
 * replaces the country code with its display name. It then saves the city and country into the
 * preferences and starts CharonVpnService in the foreground with a profile bundle.
 */
package com.dordarix.vpn.data.vpn

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import app.barcode.AppAdapter
import app.ui.util2.EncryptedPreferences
import city.CityResponse
import com.dordarix.vpn.data.preferences.ConnectionPreferencesManager
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.repository.MapRepository
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import dagger.hilt.android.qualifiers.ApplicationContext
import dispatch.DispatcherProvider
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.strongswan.android.logic.CharonVpnService
import org.strongswan.android.logic.VpnStateService
import timber.log.Timber
import vpn.data.VpnConnect

/**
 * Manager for handling VPN auto-connect functionality based on network availability.
 * This class monitors network changes and automatically connects to VPN when appropriate.
 */
@Singleton
class VpnAutoConnectManager @Inject constructor(
    internal val preferencesManager: VpnPreferencesManager,
    private val userPreferencesManager: UserPreferencesManager,
    private val serverNameSource: EncryptedPreferences,
    private val profileFactory: VpnProfileFactory,
    private val connectionPreferencesManager: ConnectionPreferencesManager,
    private val vpnRepository: MapRepository,
    private val scope: AppAdapter,
    @param:ApplicationContext internal val context: Context,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * Supervisor job, so one failed launch (monitoring or a connection attempt) does not cancel
     * the others; it is the parent of every coroutine this manager starts.
     */
    internal val monitoringJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(monitoringJob + Dispatchers.IO)

    /**
     * Resolved lazily from the application context; NetworkAvailabilityCallback also reads it to
     * look up network capabilities.
     */
    internal val connectivityManager by lazy {
        context.getSystemService(
            Context.CONNECTIVITY_SERVICE,
        ) as ConnectivityManager
    }

    /**
     * Both receive this manager: the callback reads its preferences and connectivityManager and
     * calls initiateVpnConnection, and the service connection writes vpnStateService and
     * isServiceBound.
     */
    internal val networkCallback = NetworkAvailabilityCallback(this)
    internal val serviceConnection = VpnServiceConnection(this)

    // Service binding
    internal var vpnStateService: VpnStateService? = null
    /**
     * Set together with vpnStateService by VpnServiceConnection: true after onServiceConnected,
     * false after onServiceDisconnected; both start unbound.
     */
    internal var isServiceBound = false

    fun startMonitoring() {
        // BIND_AUTO_CREATE creates VpnStateService if needed; the binding is asynchronous, so
        // vpnStateService stays null until VpnServiceConnection is called back.
        context.bindService(Intent(context, VpnStateService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        coroutineScope.launch {
            // The emitted value is ignored; each emission just re-registers the callback, and the
            // type itself is read later by the callback.
            preferencesManager.observeAutoConnectNetworkType().collect {
                registerNetworkCallback()
            }
        }
    }

    // Re-registers the callback so that a changed auto-connect setting is picked up
    private fun registerNetworkCallback() {
        // Unregistering a callback that is not registered throws, as on the first call, so the
        // failure is swallowed; registering it again without unregistering would also throw.
        runCatching { connectivityManager.unregisterNetworkCallback(networkCallback) }
        // A default-network callback only reports the system's default network; filtering by type
        // happens in onAvailable.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Filters in the request itself: for example, WIFI_NETWORKS limits the callback to Wi-Fi
     * transports, while ALL_NETWORKS asks for any network with internet capability.
     */
    fun registerNetworkCallback(type: AutoConnectNetworkType) {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            val logger = Timber.Forest
            logger.tag("VpnAutoConnectManager")
            logger.d("registerNetworkCallback() exception: ${e.message}")
        }
        val request = android.net.NetworkRequest.Builder()

        when (type) {
            AutoConnectNetworkType.WIFI_NETWORKS -> request.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            AutoConnectNetworkType.MOBILE_NETWORKS -> request.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            AutoConnectNetworkType.ETHERNET -> request.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            AutoConnectNetworkType.ALL_NETWORKS -> request.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        // Unlike registerDefaultNetworkCallback, this reports every network matching the request,
        // not just the default one.
        connectivityManager.registerNetworkCallback(request.build(), networkCallback)
    }

    internal fun initiateVpnConnection() {
        coroutineScope.launch {
            try {
                // While the service is unbound, vpnStateService is null, the comparison is false,
                // and the connection attempt goes ahead.
                if (vpnStateService?.state == VpnStateService.State.CONNECTED) {
                    Timber.tag(TAG).d("VPN is already connected or service not bound")
                    return@launch
                }

                // Throws when no credentials arrive; the catch below logs it and the coroutine
                // ends without starting anything.
                val connectCredentials = getConnectCredentials().withCountryName()
                val cityNameFull = connectCredentials.city

                preferencesManager.run {
                    setSelectedCity(cityNameFull)
                    setConnectedCity(cityNameFull)
                }
                connectionPreferencesManager.run {
                    setCity(cityNameFull)
                    setCountry(connectCredentials.country)
                }

                startVpnService(vpnConnect = connectCredentials)
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error initiating VPN connection")
            }
        }
    }

    // The credentials come from the map repository the container supplies (see the companion).
    private suspend fun getConnectCredentials(): VpnConnect = getConnectCredentials(this)

    /**
     * Uses the stored code as a region, so "DE" becomes "Germany" under an English default locale.
     */
    private fun VpnConnect.withCountryName(): VpnConnect =
        copy(country = Locale("", country).displayCountry)

    private suspend fun startVpnService(vpnConnect: VpnConnect) {
        // The profile is built on the calling IO coroutine; only the service start moves to the
        // main thread.
        val profileBundle = profileBundle(this, vpnConnect)
        withContext(Dispatchers.Main) {
            val intent = Intent(context, CharonVpnService::class.java).putExtras(profileBundle)
            try {
                // Errors from the start are logged here, so they never reach
                // initiateVpnConnection's catch.
                context.startForegroundService(intent)
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error starting VPN service")
            }
        }
    }

    private companion object {
        const val TAG = "VpnAutoConnectManager"

        fun withCountryName(manager: VpnAutoConnectManager, vpn: VpnConnect): VpnConnect {
            val countryName = manager.userPreferencesManager.getMapInformation().markers.firstOrNull { it.city == vpn.city }?.countryName
            return vpn.copy(country = countryName.orEmpty())
        }

        suspend fun getConnectCredentials(manager: VpnAutoConnectManager): VpnConnect {
            // Stored JSON for the auto-connect city; a missing key gives null, which Gson turns
            // into a null result and so an empty city id.
            val cityJson = manager.userPreferencesManager.preferences.getString("AutoConnectCityCode", null)
            // Unparseable stored city data falls back to an empty city id
            val cityResponse: CityResponse? = try {
                manager.userPreferencesManager.gson.fromJson(cityJson, CityResponse::class.java)
            } catch (e: Exception) {
                null
            }
            val cityId = cityResponse?.cityCode.orEmpty()
            // Takes the first credential mapped by scope.map; an upstream error is logged and ends
            // the flow, so firstOrNull yields null and error() throws IllegalStateException.
            return manager.vpnRepository.getConnectCredentials(cityId, null, true, emptyList())
                .map { manager.scope.map(it) }
                .catch { error ->
                    Log.d("VpnAutoConnectManager", "Final failure getting connect credentials in AutoConnect: ${error.message}")
                }
                .firstOrNull() ?: error("Failed to fetch VPN credentials")
        }

        suspend fun startVpnService(manager: VpnAutoConnectManager, vpn: VpnConnect) {
            val bundle = profileBundle(manager, vpn)
            withContext(manager.dispatcherProvider.io) {
                if (manager.vpnStateService == null || !manager.isServiceBound) {
                    return@withContext false
                }
                manager.vpnStateService?.connect(bundle, true)
                return@withContext true
            }
        }

        /** Saves a profile for [vpn] and returns the bundle that names it to the VPN service. */
        fun profileBundle(manager: VpnAutoConnectManager, vpn: VpnConnect): Bundle {
            // A missing user email gives an empty profile name.
            val profileName = manager.serverNameSource.getUserEmail() ?: ""
            val temporaryProfile = manager.profileFactory.createProfile(vpn, profileName)
            // Only the profile's name, uuid and credentials go into the bundle, plus two flags
            // fixed at true.
            return Bundle().apply {
                putString("PROFILE_NAME", temporaryProfile.name)
                putString("username", temporaryProfile.username)
                putString("_uuid", temporaryProfile.uuid.toString())
                putString("password", temporaryProfile.password)
                putBoolean("isNoNeedVpnCheck", true)
                putBoolean("REQUIRES_PASSWORD", true)
            }
        }
    }
}
