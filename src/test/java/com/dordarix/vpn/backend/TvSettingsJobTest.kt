/*
 * Walks the TV settings screens with TvRemote while AppBackend is already signed in. Each click is
 * followed by a TvRemote.await on its visible or stored effect, such as text on screen, stored
 * preferences, a started service or the crypto store, before the next click. The order matters:
 * the network type is picked only after auto connect is switched on, and log out comes last
 * because it clears the stored access token that the final assertion reads.
 */
package com.dordarix.vpn.backend

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import com.dordarix.vpn.ui.service.VpnAutoConnectMonitoringService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each settings category opens its panel on OK; help us improve and auto connect (its service, its network type) are stored, log out signs out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvSettingsJobTest {

    @Test
    fun thePanelsWorkAndLogOutSignsOut() = runBlocking {
        AppBackend().use { app ->
            app.signIn("tv@test.example")
            val tv = TvRemote.launch()
            TvRemote.drawer(tv, 4)

            TvRemote.click(tv, "App version")
            // The expected text is the installed versionName read from the package manager, so the
            // check follows the build's version rather than a fixed string; the !! fails the test
            // if no version name is set.
            TvRemote.await("the app version panel") { TvRemote.shows(tv, tv.packageManager.getPackageInfo(tv.packageName, 0).versionName!!) }

            // Snapshot of each stored preference whose key contains improve, ignoring case;
            // comparing the map before and after the clicks detects the change without naming the
            // key or assuming its starting value.
            val improve = { app.preferences.preferences.all.filterKeys { it.contains("improve", ignoreCase = true) } }
            val before = improve()
            TvRemote.click(tv, "Help us improve")
            TvRemote.click(tv, "Help us improve", last = true)
            TvRemote.await("help us improve to be stored", detail = { "; was $before, is ${improve()}" }) { improve() != before }

            // Auto connect on starts the monitoring service; the network type picked in its drawer is stored.
            TvRemote.click(tv, "Auto connect title")
            TvRemote.click(tv, "Auto connect title", last = true)
            TvRemote.await("the auto connect monitoring service to be started") {
                // nextStartedService removes and returns Robolectric's queued service intents one
                // at a time and gives null when none are left, which ends generateSequence; any()
                // stops at the first match.
                generateSequence { shadowOf(tv.application).nextStartedService }.any { it.component?.className == VpnAutoConnectMonitoringService::class.java.name }
            }
            TvRemote.click(tv, "Connect when using label", last = true)
            TvRemote.click(tv, "Wifi networks")
            TvRemote.await("Wi-Fi to be stored") { app.preferences.getAutoConnectNetworkType() == AutoConnectNetworkType.WIFI_NETWORKS }

            TvRemote.click(tv, "Account")
            TvRemote.await("the account panel") { TvRemote.shows(tv, "tv@test.example") }
            TvRemote.click(tv, "Log out")
            TvRemote.await("the signed-out account panel") { TvRemote.shows(tv, "Sign in title") }
            // The e-mail must be gone, not merely shown alongside the sign-in prompt.
            assertFalse(TvRemote.shows(tv, "tv@test.example"))
            // Sign-out is also checked in storage, where the stored access token must now be
            // empty.
            assertTrue(app.container.provideCryptoStore().accessTokenData().accessToken.isEmpty())
        }
    }
}
