/*
 * Keeps VPN auto-connect in step with the network. It binds VpnStateService and listens for
 * networks that match the stored auto-connect network type. startMonitoring binds the service and
 * registers the callback, then registers it again each time the preference flow emits a type. The
 * companion helpers get the manager passed in so they can reach its private dependencies. They
 * fetch credentials for the stored city, build and store a profile, and hand its fields to the
 * bound service. The vpnStateService and isServiceBound fields are the shared state that decides
 * whether a connect request is sent.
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
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import library.registry.LibraryRegistry
import org.strongswan.android.logic.VpnStateService
import vpn.data.VpnConnect

@Singleton
class VpnAutoConnectManager @Inject constructor(
    private val preferencesManager: VpnPreferencesManager,
    private val userPreferencesManager: UserPreferencesManager,
    private val serverNameSource: EncryptedPreferences,
    private val profileFactory: VpnProfileFactory,
    private val connectionPreferencesManager: ConnectionPreferencesManager,
    private val vpnRepository: MapRepository,
    private val scope: AppAdapter,
    @ApplicationContext private val context: Context,
    private val dispatcherProvider: DispatcherProvider
) {

    companion object {
        fun withCountryName(manager: VpnAutoConnectManager, vpn: VpnConnect): VpnConnect {
            // Takes the first map marker whose city equals the connection's city. If no marker
            // matches, countryName is null and orEmpty turns it into an empty country.
            val countryName = manager.userPreferencesManager.mapInformation.markers.firstOrNull { it.city == vpn.city }?.countryName
            return vpn.withCountry(countryName.orEmpty())
        }

        /**
         * A missing "AutoConnectCityCode" entry leaves cityJson null. Like a parse failure, that
         * ends in an empty city id through the null-safe cityCode.orEmpty().
         */
        suspend fun getConnectCredentials(manager: VpnAutoConnectManager): VpnConnect {
            val cityJson = manager.userPreferencesManager.preferences.getString("AutoConnectCityCode", null)
            // Unparseable stored city data falls back to an empty city id
            val cityResponse: CityResponse? = try {
                manager.userPreferencesManager.gson.fromJson(cityJson, CityResponse::class.java)
            } catch (e: Exception) {
                null
            }
            val cityId = cityResponse?.cityCode.orEmpty()
            // catch logs the upstream error and swallows it, so the flow ends empty and
            // firstOrNull yields null. An upstream failure and an empty flow therefore both reach
            // callers as the IllegalStateException from error().
            return manager.vpnRepository.getConnectCredentials(cityId, null, true, emptyList())
                .map { manager.scope.map(it) }
                .catch { error ->
                    Log.d("VpnAutoConnectManager", "Final failure getting connect credentials in AutoConnect: ${error.message}")
                }
                .firstOrNull() ?: error("Failed to fetch VPN credentials")
        }

        suspend fun startVpnService(manager: VpnAutoConnectManager, vpn: VpnConnect) {
            // A missing stored server name becomes an empty profile name, not a failure.
            val profileName = manager.serverNameSource.readServerName() ?: ""
            // createProfile also inserts the profile into the strongSwan profile store before
            // returning it.
            val temporaryProfile = manager.profileFactory.createProfile(vpn, profileName)
            // The bundle holds the new profile's credentials and its UUID as a string. This is
            // what the service receives in place of the profile object.
            val bundle = Bundle().apply {
                putString("PROFILE_NAME", temporaryProfile.name)
                putString("username", temporaryProfile.username)
                putString("_uuid", temporaryProfile.uuid.toString())
                putString("password", temporaryProfile.password)
                putBoolean("isNoNeedVpnCheck", true)
                putBoolean("REQUIRES_PASSWORD", true)
            }
            withContext(manager.dispatcherProvider.io()) {
                // The connect call is skipped unless the service reference is set and the bound
                // flag is true. Both must be set before this helper can start a connection.
                if (manager.vpnStateService == null || !manager.isServiceBound) {
                    return@withContext false
                }
                manager.vpnStateService?.connect(bundle, true)
                return@withContext true
            }
        }
    }

    /**
     * The SupervisorJob keeps one failed child, such as the preference collector, from cancelling
     * the whole scope.
     */
    private val supervisorJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(supervisorJob + dispatcherProvider.default())
    var vpnStateService: VpnStateService? = null
    var isServiceBound = false
    /**
     * Lazy, so the system service is looked up only on the first registration.
     */
    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    /**
     * A single callback instance is reused so that each registration can unregister the previous
     * one first.
     */
    private val networkCallback = NetworkAvailabilityCallback(this)
    private val serviceConnection = VpnServiceConnection(this)

    /**
     * Registers once with the current stored type, then registers again for every emitted type.
     * The collector keeps running in coroutineScope for the manager's lifetime.
     */
    fun startMonitoring() {
        context.bindService(Intent(context, VpnStateService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        registerNetworkCallback(preferencesManager.getAutoConnectNetworkType())
        coroutineScope.launch {
            preferencesManager.autoConnectNetworkTypeFlow.collect { type ->
                registerNetworkCallback(type)
            }
        }
    }

    fun registerNetworkCallback(type: AutoConnectNetworkType) {
        // Android rejects registering a callback that is already registered, so the old
        // registration is removed first. On the first call nothing is registered yet, so the
        // exception is caught and only logged.
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            val logger = LibraryRegistry.defaultEntry
            logger.tag("VpnAutoConnectManager")
            logger.log("registerNetworkCallback() exception: ${e.message}")
        }
        val request = android.net.NetworkRequest.Builder()

        // For example, WIFI_NETWORKS limits callbacks to networks with Wi-Fi transport.
        // ALL_NETWORKS adds no transport filter and asks only for internet capability.
        when (type) {
            AutoConnectNetworkType.WIFI_NETWORKS -> request.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            AutoConnectNetworkType.MOBILE_NETWORKS -> request.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            AutoConnectNetworkType.ETHERNET -> request.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            AutoConnectNetworkType.ALL_NETWORKS -> request.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        connectivityManager.registerNetworkCallback(request.build(), networkCallback)
    }

}
