package com.dordarix.vpn.backend

import android.app.Activity
import android.content.Intent
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.dordarix.vpn.R
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowChoreographer
import org.strongswan.android.logic.CharonVpnService
import org.strongswan.android.logic.VpnStateService

/** Connect, disconnect, the recents and the account socket on the phone: from the launcher MainActivity by clicks, signed in, backend stand-in running. */
@RunWith(RobolectricTestRunner::class)
class PhoneConnectJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val started = mutableListOf<ActivityController<out Activity>>()

    init {
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
    }

    @After
    fun tearDown() {
        started.forEach { it.pause().stop().destroy() }
        forgetWorkManager()
        // the engine's state is the process's: end the tunnel as the system would on the next test's start
        Robolectric.buildService(CharonVpnService::class.java, Intent().setAction("org.strongswan.android.CharonVpnService.DISCONNECT")).create().startCommand(0, 1)
    }

    @Test
    fun theSocketOpensAndConnectingToACityStartsTheEngineShowsTheTunnelIpAndFillsTheRecents() = runBlocking {
        AppBackend().use { backend ->
            backend.signIn()
            val main = launch()
            // a registered user's phone opens the account socket
            waitFor("the account socket") { backend.server.openSockets("user@test.example") == 1 }
            waitFor("the catalogue in the list", detail = { screenTexts(main).toString() }) { idle(); screenTexts(main).any { it.contains("Netherlands") } }
            expand(main, "Netherlands")
            clickNow(main, "Amsterdam")
            idle()
            TvRemote.engineStartsTheProfile(main)
            assertEquals(VpnStateService.State.CONNECTED, main.vpnService.state)
            assertEquals("nl-ams", backend.server.issuedCredentials().last().cityCode())
            val stored = backend.container.userPreferencesProvider.get() as UserPreferencesManager
            waitFor("the recents") { idle(); stored.getMapInformation().recentConnections.map { it.city } == listOf("Amsterdam") }

            // status and IP: the statistics tab shows the address the tunnel's server gives
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.statistics_graph
            val exit = backend.server.exitAddress("nl-ams")
            waitFor("the tunnel IP", detail = { screenTexts(main).toString() }) { idle(); screenTexts(main).any { it.contains(exit) } }

            // maintenance of the data centre in use: the account socket asks MainActivity to drop the tunnel
            backend.server.activateMaintenance(backend.preferences.getDynamicBaseUrl().removePrefix("https://"))
            waitFor("the tunnel to be dropped") {
                generateSequence { shadowOf(app).nextStartedService }.any { it.action == "org.strongswan.android.CharonVpnService.DISCONNECT" }
            }

            // Disconnect on the map's header ends the tunnel; the statistics tab then shows no IP (only a connected tunnel's is shown)
            main.onBackPressedDispatcher.onBackPressed() // the back key leaves the Statistics tab for the map
            clickText(main, "Disconnect button text")
            val stop = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == CharonVpnService::class.java.name }
            Robolectric.buildService(CharonVpnService::class.java, stop).create().startCommand(0, 1)
            assertEquals(VpnStateService.State.DISABLED, main.vpnService.state)
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.statistics_graph
            waitFor("no tunnel IP after the disconnect", detail = { screenTexts(main).toString() }) { idle(); screenTexts(main).contains("Not connected") && screenTexts(main).none { it.contains(exit) } }
        }
    }

    private fun launch(): MainActivity {
        // frames come with the clock, as on a device: the map's endless animations can't hold the looper
        ShadowChoreographer.setPaused(true)
        reportActiveNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        bindEngineStateService()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { started += it }.setup().get().also { idle() }
    }

    /** The main looper runs for half a second, in slices (the map's animations never let it idle). */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /** Opens a country's cities with the row's own toggle. */
    private fun expand(activity: Activity, country: String) {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        val row = composeNodes(activity).first { SemanticsActions.OnClick in it.config && it.text().contains(country) }
        all(row).drop(1).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
