package com.dordarix.vpn.backend

import android.net.NetworkCapabilities
import com.dordarix.vpn.R
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the launcher: the security score opened from the Profile tab, and a feature's "turn on". */
@RunWith(RobolectricTestRunner::class)
class SecurityScoreJobTest {

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun securityScoreOpensFromTheProfile() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            val main = launchOnTab(R.id.profile_graph, NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            waitForText(main, "user@test.example")
            clickText(main, "Security score")
            waitForText(main, "Turn on dark web monitor")
            assertTrue(!app.preferences.isDarkWebMonitorActive())
            // "Connect to vpn": Turn on asks the backend for the fastest server and starts the engine's profile.
            clickText(main, "Connect to vpn")
            clickText(main, "Turn on")
            waitFor("the engine's profile started") { idleFrames(100); org.robolectric.Shadows.shadowOf(main).nextStartedActivity?.component?.className == org.strongswan.android.ui.VpnProfileControlActivity::class.java.name }
            (main as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            clickText(main, "Turn on dark web monitor")
            clickText(main, "Turn on")
            waitFor("the monitor turned on", 10_000, { screenTexts(main).toString() }) { idleFrames(100); app.preferences.isDarkWebMonitorActive() }
            // Auto connect's page offers the network choice, a dropdown popup run task by task.
            (main as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed(); clickText(main, "Turn on auto connect")
            clickNow(main, "Auto connect"); runTasks(); clickNow(main, "Wifi networks"); runTasks()
            waitFor("Wi-Fi stored for auto connect") { idleFrames(100); app.preferences.getAutoConnectNetworkType() == AutoConnectNetworkType.WIFI_NETWORKS }
            clickText(main, "Turn on"); org.robolectric.Shadows.shadowOf(main).run { receiveResult(nextStartedActivity, android.app.Activity.RESULT_OK, null) } // VPN permission granted
            waitFor("auto connect on", 10_000) { idleFrames(100); app.preferences.isAutoConnectEnabled() }
        }
    }
}
