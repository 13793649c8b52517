package com.dordarix.vpn.backend

import android.view.KeyEvent
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Signed out, Log in on the home opens the device sign-in; the code approved on the backend brings the home back signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvHomeSignInJobTest {

    @Test
    fun logInFromHomeSignsTheTvIn() = runBlocking {
        AppBackend().use { app ->
            app.server.createAccount("tv@test.example", Instant.now().plusSeconds(86_400))
            app.server.autoApproveDevicesAs("tv@test.example")
            app.server.failNext("/v1/device/auth", 1, 500)
            val tv = TvRemote.launch()
            TvRemote.await("Log in on the home") { TvRemote.shows(tv, "Log in") }
            assertEquals(false, TvRemote.shows(tv, "You are offline")) // signed out is not offline

            TvRemote.click(tv, "Log in")
            TvRemote.await("Try again after the failed code") { TvRemote.shows(tv, "Try again") }
            TvRemote.frames() // the error screen focuses Try again a frame after it is placed
            TvRemote.press(tv, KeyEvent.KEYCODE_DPAD_CENTER)
            val map = TvRemote.mapViewModel(tv)
            TvRemote.await("the home signed in", detail = { "; backend saw ${app.server.requestLog()}" }) {
                map.uiStateFlow.value.isRegistered && TvRemote.shows(tv, "All countries")
            }
            assertEquals("tv@test.example", app.container.provideCryptoStore().sharedPreferences.getString("UserEmail", null))
        }
    }
}
