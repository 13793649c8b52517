package com.dordarix.vpn.backend

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 51: each settings category opens its panel on OK; help us improve is stored, log out signs out. */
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
            TvRemote.await("the app version panel") { TvRemote.shows(tv, tv.packageManager.getPackageInfo(tv.packageName, 0).versionName!!) }

            val improve = { app.preferences.preferences.all.filterKeys { it.contains("improve", ignoreCase = true) } }
            val before = improve()
            TvRemote.click(tv, "Help us improve")
            TvRemote.click(tv, "Help us improve", last = true)
            TvRemote.await("help us improve to be stored", detail = { "; was $before, is ${improve()}" }) { improve() != before }

            TvRemote.click(tv, "Account")
            TvRemote.await("the account panel") { TvRemote.shows(tv, "tv@test.example") }
            TvRemote.click(tv, "Log out")
            TvRemote.await("the signed-out account panel") { TvRemote.shows(tv, "Sign in title") }
            assertFalse(TvRemote.shows(tv, "tv@test.example"))
            assertTrue(app.container.provideCryptoStore().accessTokenData().accessToken.isEmpty())
        }
    }
}
