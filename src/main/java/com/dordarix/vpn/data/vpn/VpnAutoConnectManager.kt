package com.dordarix.vpn.data.vpn

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.ui.VpnWebServiceFactory
import common.VpnConnectMapper
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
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
    @param:ApplicationContext internal val context: Context,
    internal val preferencesManager: VpnPreferencesManager,
    private val vpnWebServiceFactory: VpnWebServiceFactory,
    private val connectionPreferencesManager: ConnectionScopeDataStore,
    private val vpnConnectMapper: VpnConnectMapper,
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later monitoring and
     * connection attempts still run.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    internal val connectivityManager by lazy {
        context.getSystemService(
            Context.CONNECTIVITY_SERVICE,
        ) as ConnectivityManager
    }

    /**
     * One callback instance is kept so the same object can be unregistered before it is registered
     * again.
     */
    private val networkCallback = NetworkAvailabilityCallback(this)

    // Service binding
    internal var vpnStateService: VpnStateService? = null
    internal var isServiceBound = false

    fun startMonitoring() {
        // Each emitted setting value re-registers the callback.
        coroutineScope.launch {
            preferencesManager.observeAutoConnectNetworkType().collect {
                registerNetworkCallback()
            }
        }
    }

    // Re-registers the callback so that a changed auto-connect setting is picked up
    private fun registerNetworkCallback() {
        // Unregistering a callback that was never registered throws IllegalArgumentException,
        // which runCatching absorbs on the first registration.
        runCatching { connectivityManager.unregisterNetworkCallback(networkCallback) }
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    internal fun initiateVpnConnection() {
        coroutineScope.launch {
            try {
                // A null service, meaning not bound, does not count as connected, so the
                // connection goes ahead.
                if (vpnStateService?.state == VpnStateService.State.CONNECTED) {
                    Timber.tag(TAG).d("VPN is already connected or service not bound")
                    return@launch
                }

                // first() throws NoSuchElementException when the credentials flow ends empty or
                // its error was caught below; the outer catch logs it.
                val connectCredentials = getConnectCredentials().withCountryName()
                val cityNameFull = connectCredentials.city

                // The city is saved to both stores before the service starts, so they agree even
                // if starting fails.
                preferencesManager.run {
                    setSelectedCity(cityNameFull)
                    setConnectedCity(cityNameFull)
                }
                connectionPreferencesManager.run {
                    setConnectedCity(cityNameFull)
                    setCountry(connectCredentials.country)
                }

                startVpnService(vpnConnect = connectCredentials)
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error initiating VPN connection")
            }
        }
    }

    private suspend fun getConnectCredentials(): VpnConnect =
        flow {
            vpnWebServiceFactory.getConnectCredentials()
                .collect(ConnectCredentialsMapper(this, vpnConnectMapper))
        }
            .catch { e -> Timber.tag(TAG).e(e, "Error while fetching VPN credentials") }
            .first()

    /**
     * Locale with an empty language maps a region code to its display name, e.g. "DE" gives
     * "Germany" under an English default locale.
     */
    private fun VpnConnect.withCountryName(): VpnConnect =
        copy(country = Locale("", country).displayCountry)

    private suspend fun startVpnService(vpnConnect: VpnConnect) {
        val profileBundle = vpnConnect.toProfileBundle()
        // The service is started from the main thread; a failure to start is logged, not rethrown.
        withContext(Dispatchers.Main) {
            val intent = Intent(context, CharonVpnService::class.java).putExtras(profileBundle)
            try {
                context.startForegroundService(intent)
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error starting VPN service")
            }
        }
    }

    private companion object {
        const val TAG = "VpnAutoConnectManager"
    }
}
