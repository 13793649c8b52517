package com.dordarix.vpn.backend

import android.net.NetworkCapabilities
import com.dordarix.vpn.ui.model.ConnectionState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pridanix.tv.ui.TvActivity

/**
 * Job 49 (and 50's recents): OK on a city in All servers connects to it (CONNECTED, the row's city),
 * and the city heads the recents. Search and Recents rows show no city names with the stand-in's
 * two-letter country codes (no flag art matches, and the button hides its names then), so picking
 * from them by name is not driven here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvListsConnectJobTest {

    private fun AppBackend.connectsTo(tv: TvActivity, city: String, code: String) {
        TvRemote.engineStartsTheProfile(tv)
        val map = TvRemote.mapViewModel(tv)
        TvRemote.await("CONNECTED to $city", detail = { "; state ${map.uiStateFlow.value.mapInformation}" }) {
            map.uiStateFlow.value.mapInformation.let { it.connectionState == ConnectionState.CONNECTED && it.connectedCity == city }
        }
        assertEquals(code, server.issuedCredentials().last().cityCode())
    }

    @Test
    fun aCityPickedInAnyListConnects() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            reportActiveNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val tv = TvRemote.launch()
            TvRemote.await("the catalogue") { TvRemote.mapViewModel(tv).uiStateFlow.value.mapInformation.markers.size == 4 }

            TvRemote.drawer(tv, 3)
            TvRemote.click(tv, "Frankfurt")
            app.connectsTo(tv, "Frankfurt", "de-fra")

            TvRemote.await("Frankfurt heading the recents") {
                TvRemote.mapViewModel(tv).uiStateFlow.value.mapInformation.recentConnections.firstOrNull()?.city == "Frankfurt"
            }
        }
    }
}
