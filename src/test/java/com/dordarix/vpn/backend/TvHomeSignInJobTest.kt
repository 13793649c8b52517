package com.dordarix.vpn.backend

import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 47: signed out, Log in on the home opens the device sign-in; the code approved on the backend brings the home back signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvHomeSignInJobTest {

    @Test
    fun logInFromHomeSignsTheTvIn() = runBlocking {
        AppBackend().use { app ->
            app.server.createAccount("tv@test.example", Instant.now().plusSeconds(86_400))
            app.server.autoApproveDevicesAs("tv@test.example")
            val tv = TvRemote.launch()
            TvRemote.await("Log in on the home") { TvRemote.shows(tv, "Log in") }
            assertEquals(false, TvRemote.shows(tv, "You are offline")) // signed out is not offline

            TvRemote.click(tv, "Log in")
            val map = TvRemote.mapViewModel(tv)
            TvRemote.await("the home signed in", detail = { "; backend saw ${app.server.requestLog()}" }) {
                map.uiStateFlow.value.isRegistered && TvRemote.shows(tv, "All countries")
            }
            assertEquals("tv@test.example", app.container.provideCryptoStore().sharedPreferences.getString("UserEmail", null))
        }
    }
}
