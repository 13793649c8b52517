package com.dordarix.vpn.backend

import android.net.ConnectivityManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The network goes down on the TV home; OK on its connect shows the offline screen, whose Close returns home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvOfflineJobTest {

    @Test
    fun connectOfflineShowsTheOfflineScreen() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            val tv = TvRemote.launch()
            val map = TvRemote.mapViewModel(tv)
            TvRemote.await("the catalogue on the home") { map.uiStateFlow.value.mapInformation.markers.size == 4 }

            // The device loses its network: no internet on the active one, and the system tells the callbacks.
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            val network = connectivity.activeNetwork!!
            reportActiveNetwork()
            shadowOf(connectivity).networkCallbacks.toList().forEach { it.onLost(network) }
            TvRemote.await("the app to see the network down") { !map.connectivityFlow.value }
            TvRemote.await("the home's offline chip") { TvRemote.shows(tv, "You are offline") }

            TvRemote.click(tv, "Smart connect")
            TvRemote.await("the offline screen") { TvRemote.shows(tv, "Close") }
            TvRemote.click(tv, "Close")
            TvRemote.await("the home again", detail = { "; shown: ${TvRemote.nodes(tv).flatMap(TvRemote::texts)}" }) {
                TvRemote.shows(tv, "All countries") && !TvRemote.shows(tv, "Close")
            }
            assertEquals(0, app.server.requestCount("/v1/connect"))
        }
    }
}
