/*
 * Connects from three TV lists in turn: All servers, Search and Recent, each opened by its drawer
 * index. After each choice, connectsTo runs the engine's start and waits for CONNECTED on the
 * chosen city. It then checks the city code of the last issued credentials. The order matters: the
 * recents check expects the two earlier connections, newest first, before the third connect picks
 * Frankfurt from Recent.
 */
package com.dordarix.vpn.backend

import android.view.KeyEvent
import com.dordarix.vpn.ui.model.ConnectionState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pridanix.tv.ui.TvActivity

/** OK on a city in All servers, in Search and in Recents connects to it (CONNECTED, the row's city); the first two head the recents. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvListsConnectJobTest {

    /**
     * An extension on AppBackend so that server is in reach; last() is the newest credential, so
     * it must run after each connect.
     */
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
            val tv = TvRemote.launch()
            TvRemote.await("the catalogue") { TvRemote.mapViewModel(tv).uiStateFlow.value.mapInformation.markers.size == 4 }

            // Index 3 is All servers; the frames let the list compose its rows before click looks
            // for the city.
            TvRemote.drawer(tv, 3)
            TvRemote.frames()
            TvRemote.click(tv, "Frankfurt")
            app.connectsTo(tv, "Frankfurt", "de-fra")

            TvRemote.drawer(tv, 0)
            TvRemote.frames()
            typeText(tv, "Tok")
            // DPAD_RIGHT moves focus off the search field, and the focused control's last text
            // must be Tokyo before OK connects it.
            TvRemote.press(tv, KeyEvent.KEYCODE_DPAD_RIGHT)
            assertEquals("Tokyo", TvRemote.focused(tv).last())
            TvRemote.press(tv, KeyEvent.KEYCODE_DPAD_CENTER)
            app.connectsTo(tv, "Tokyo", "jp-tyo")

            TvRemote.await("Tokyo and Frankfurt in the recents") {
                TvRemote.mapViewModel(tv).uiStateFlow.value.mapInformation.recentConnections.map { it.city } == listOf("Tokyo", "Frankfurt")
            }

            TvRemote.drawer(tv, 2)
            TvRemote.frames()
            TvRemote.click(tv, "Frankfurt")
            app.connectsTo(tv, "Frankfurt", "de-fra")
        }
    }
}
