package com.dordarix.vpn.backend

import android.view.KeyEvent
import com.dordarix.vpn.ui.model.ConnectionState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The TV home shows the user's IP, and its quick connect (OK on the header's connect button) reaches CONNECTED. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvHomeConnectJobTest {

    @Test
    fun quickConnectFromHomeReachesConnected() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            val tv = TvRemote.launch()
            val map = TvRemote.mapViewModel(tv)
            TvRemote.await("the catalogue on the home") { map.uiStateFlow.value.mapInformation.markers.size == 4 }
            assertTrue(TvRemote.shows(tv, "All countries"))
            // Before any connect the home shows the address the stand-in saw the app's calls come from.
            val ip = java.net.InetAddress.getLoopbackAddress().hostAddress!!
            TvRemote.await("the user's IP on the home", detail = { "; shown: ${TvRemote.nodes(tv).flatMap(TvRemote::texts)}" }) { TvRemote.shows(tv, ip) }

            TvRemote.click(tv, "Smart connect")
            TvRemote.engineStartsTheProfile(tv)
            TvRemote.await("CONNECTED on the home", detail = { "; backend saw ${app.server.requestLog()}" }) {
                map.uiStateFlow.value.mapInformation.connectionState == ConnectionState.CONNECTED && TvRemote.shows(tv, "Connected")
            }
            assertEquals(1, app.server.requestCount("/v1/connect"))
            assertTrue(TvRemote.shows(tv, "Disconnect"))
            TvRemote.await("the tunnel IP on the home") { TvRemote.shows(tv, app.server.exitAddress(app.server.issuedCredentials().last().cityCode())) }

            // OK held on the last connection's card (down from the header's button) opens the drawer at its actions (not the details)
            TvRemote.press(tv, KeyEvent.KEYCODE_DPAD_DOWN)
            TvRemote.holdOk(tv)
            // OK on Add to favorites (down from Disconnect) marks the city and closes the drawer, and connects nothing
            TvRemote.press(tv, KeyEvent.KEYCODE_DPAD_DOWN)
            TvRemote.press(tv, KeyEvent.KEYCODE_DPAD_CENTER)
            assertTrue(map.uiStateFlow.value.mapInformation.recentConnections.single().isFavourite)
            assertTrue(!TvRemote.shows(tv, "Add to favorites") && !TvRemote.shows(tv, "Remove"))
            assertEquals(1, app.server.requestCount("/v1/connect"))

            // Disconnect: the home shows the user's own IP again, not the tunnel's
            TvRemote.click(tv, "Disconnect")
            val stop = generateSequence { org.robolectric.Shadows.shadowOf(tv.application).nextStartedService }.first { it.component?.className == org.strongswan.android.logic.CharonVpnService::class.java.name }
            org.robolectric.Robolectric.buildService(org.strongswan.android.logic.CharonVpnService::class.java, stop).create().startCommand(0, 1)
            TvRemote.await("the user's IP after the disconnect", detail = { "; shown: ${TvRemote.nodes(tv).flatMap(TvRemote::texts)}" }) { TvRemote.shows(tv, ip) }
        }
    }
}
