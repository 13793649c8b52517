package com.dordarix.vpn.backend

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import com.dordarix.vpn.ui.service.VpnAutoConnectMonitoringService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.strongswan.android.logic.CharonVpnService

/** The monitoring service connects when a network of the chosen type appears, and only then. */
@RunWith(RobolectricTestRunner::class)
class AutoConnectJobTest {

    @Test
    fun aMatchingNetworkStartsTheTunnelWithFreshCredentials() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            app.preferences.preferences.edit()
                .putInt(VpnPreferencesManager.AUTO_CONFIG_NETWORK_TYPE, AutoConnectNetworkType.WIFI_NETWORKS.title).commit()
            val context = RuntimeEnvironment.getApplication()
            val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
            bindEngineStateService()
            Robolectric.buildService(VpnAutoConnectMonitoringService::class.java).create().startCommand(0, 1)
            shadowOf(Looper.getMainLooper()).idle()
            val network = connectivity.activeNetwork!!

            val cellular = ShadowNetworkCapabilities.newInstance()
            shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            shadowOf(connectivity).setNetworkCapabilities(network, cellular)
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("a cellular network is not the chosen type", 0, app.server.requestCount("/v1/connect"))
            val wifi = ShadowNetworkCapabilities.newInstance()
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(connectivity).setNetworkCapabilities(network, wifi)
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }

            var started: Intent? = null
            waitFor("the tunnel to be started", detail = { "; backend saw ${app.server.requestLog()}" }) {
                started = generateSequence { shadowOf(context).nextStartedService }
                    .firstOrNull { it.component?.className == CharonVpnService::class.java.name }
                started != null
            }
            val credentials = app.server.issuedCredentials().last()
            assertEquals(credentials.password(), started!!.getStringExtra("password"))
            // A city chosen in Auto connect to is the one connected when the network appears
            (app.container.userPreferencesProvider.get() as com.dordarix.vpn.data.preferences.UserPreferencesManager).preferences.edit().putString("AutoConnectCityCode", "{\"cityCode\":\"jp-tyo\"}").commit()
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
            waitFor("Tokyo", detail = { "; backend saw ${app.server.requestLog()}" }) { app.server.issuedCredentials().last().cityCode() == "jp-tyo" }
        }
    }
}
