/*
 * Checks that the stored dynamic base URL follows the gateway the user picked on the map while the
 * server still lists it, and drops back to a remaining gateway once it is gone. The map view model
 * is built as the view-model component builds it, and each connect-credentials request is the
 * point where the gateway is chosen again.
 */
package com.dordarix.vpn.backend

import androidx.lifecycle.SavedStateHandle
import app.map.state.OnServerSelected
import com.dordarix.vpn.ui.SettingsComponent
import com.dordarix.vpn.ui.ViewModelInjector
import com.dordarix.vpn.ui.features.map.MapViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The data centre the user picks on the map is kept by the discovery that runs before each connect while it is listed. */
@RunWith(RobolectricTestRunner::class)
class DataCentreJobTest {

    @Test
    fun theDiscoveryBeforeAConnectKeepsAPickedDataCentreWhileItIsListed() = runBlocking {
        AppBackend().use { backend ->
            backend.signIn()
            backend.server.setGateways(listOf("api-gateway.example", "api-gateway.vpn-vendor.example"))
            val map = SettingsComponent(backend.container, ViewModelInjector(backend.container), SavedStateHandle()).featureProvider12.get() as MapViewModel
            // Each call builds a new flow, so every first() below makes its own request against
            // the gateway list the server has at that moment.
            val connect = { backend.container.provideServerRepository().getConnectCredentials("nl-ams", null, false, emptyList()) }
            map.onEvent(OnServerSelected("api-gateway.vpn-vendor.example"))
            connect().first()
            assertEquals("https://api-gateway.vpn-vendor.example", backend.preferences.getDynamicBaseUrl())
            backend.server.setGateways(listOf("api-gateway.example"))
            connect().first()
            assertEquals("https://api-gateway.example", backend.preferences.getDynamicBaseUrl())
        }
    }
}
