/*
 * Switches split tunnelling on from the TV settings drawer and excludes two apps installed for the
 * test. It checks the stored package set and the count shown on Settings, waiting for each effect
 * before the next click.
 */
package com.dordarix.vpn.backend

import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Split tunnelling on, Excluded apps lists the TV's launchable apps, OK on two stores both as excluded. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvSplitTunnelingJobTest {

    @Test
    fun twoExcludedAppsAreStored() = runBlocking {
        AppBackend().use { app ->
            app.signIn("tv@test.example")
            // Two launchable apps besides this one.
            installLaunchableApp("Notes")
            installLaunchableApp("Radio")

            val tv = TvRemote.launch()
            TvRemote.drawer(tv, 4)
            TvRemote.click(tv, "Split tunneling label")
            TvRemote.click(tv, "Split tunneling label", last = true)
            // Any stored boolean true under a key containing split, ignoring case, counts as on.
            TvRemote.await("split tunnelling on") { app.preferences.preferences.all.any { (k, v) -> k.contains("split", true) && v == true } }
            TvRemote.click(tv, "Excluded apps from vpn label")
            TvRemote.await("the launchable apps") { TvRemote.shows(tv, "Notes") && TvRemote.shows(tv, "Radio") }
            TvRemote.click(tv, "Notes")
            TvRemote.click(tv, "Radio")
            TvRemote.await("both apps to be stored as excluded", detail = { "; stored ${app.preferences.getSelectedApps()}" }) {
                // sortedSetOf builds a sorted set, so the comparison ignores order but needs
                // exactly these two packages.
                app.preferences.getSelectedApps() == sortedSetOf("com.example.notes", "com.example.radio")
            }
            TvRemote.await("the count on Settings") { TvRemote.shows(tv, "2 apps excluded from VPN") }
        }
    }
}
