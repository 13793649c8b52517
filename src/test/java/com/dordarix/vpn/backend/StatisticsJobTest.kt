/*
 * Checks the Statistics tab, first against sessions recorded on the backend and then against a
 * live session. The test records two sessions for the signed-in user and builds the engine's state
 * service, binding it so the app's bindService reaches that instance. It stores the chosen city
 * and forces the engine to CONNECTED through its private static setState. After switching tabs it
 * waits for the week's totals, then advances the clock and sends the timer broadcast to see the
 * running time.
 */
package com.dordarix.vpn.backend

import android.content.Intent
import android.net.NetworkCapabilities
import com.dordarix.vpn.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.strongswan.android.data.VpnProfile
import org.strongswan.android.logic.VpnStateService

/** From the launcher: the Statistics tab's week and, with the engine connected, the live session. */
@RunWith(RobolectricTestRunner::class)
class StatisticsJobTest {

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun weekAndLiveSession() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            // Today's session is 3600 s and yesterday's is 600 s. The week totals 4200 s, shown as
            // 1h 10min, and the longest is 3600 s, shown as 1h 0min.
            app.server.recordSession("user@test.example", LocalDate.now(), 3600, 1000, 2000)
            app.server.recordSession("user@test.example", LocalDate.now().minusDays(1), 600, 0, 0)
            reportActiveNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            val main = launchMain()
            val context = RuntimeEnvironment.getApplication()
            val stateIntent = Intent(context, VpnStateService::class.java)
            val engine = Robolectric.buildService(VpnStateService::class.java, stateIntent).create().get()
            // Registers this service's binder for the intent, so a bind from the app with the same
            // intent gets this instance rather than a new one.
            shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(stateIntent, stateIntent.component, engine.onBind(stateIntent))
            // What the map's connect stores of the chosen city (MapViewModel), then the engine reports CONNECTED.
            (app.container.connectionPreferencesProvider.get() as com.dordarix.vpn.data.preferences.ConnectionPreferencesManager).apply { setCity("Frankfurt"); setCountry("Germany") }
            val profile = VpnProfile().apply { uuid = UUID.randomUUID(); name = "Frankfurt"; gateway = "de1.vpn.example"; city = "Frankfurt"; country = "Germany" }
            // setState is private and static, hence the reflection and the null receiver; it is
            // passed the state, the profile and false.
            VpnStateService::class.java.getDeclaredMethod("setState", VpnStateService.State::class.java, VpnProfile::class.java, Boolean::class.javaPrimitiveType)
                .apply { isAccessible = true }.invoke(null, VpnStateService.State.CONNECTED, profile, false)
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.findViewById<android.view.View>(R.id.statistics_graph)!!.performClick()
            waitForText(main, "Weekly connection time")
            waitForText(main, "1h 10min") // the week's sessions
            waitForText(main, "1h 0min") // the longest session
            // today's connection time counts today's session alone
            assertTrue(screenTexts(main).toString(), "1 h" in screenTexts(main) && "1 h 10 min" !in screenTexts(main))
            waitForText(main, "Active state")
            // With 65 s advanced, the check below matches only the prefix 00:01:0, so any time
            // from 00:01:00 to 00:01:09 passes.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(65))
            engine.updateElapsedSeconds()
            context.sendBroadcast(Intent("VPN_TIMER_UPDATE").setPackage(context.packageName))
            waitForText(main, "00:01:0") // the running time the engine's timer broadcast brings
            val shown = screenTexts(main)
            // Each missing value fails with the whole screen text in its message.
            for (live in listOf("Germany", "IKEV2", "127.0.0.1")) assertTrue("$live in $shown", shown.any { it.contains(live) })
        }
    }
}
