package com.dordarix.vpn.backend

import com.dordarix.vpn.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signed in with no network and no statistics cached: the Profile tab shows the account, not Sign in. */
@RunWith(RobolectricTestRunner::class)
class ProfileOfflineTest {

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun signedInOfflineShowsTheAccount() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            val main = launchOnTab(R.id.profile_graph) // a network without internet
            waitForText(main, "user@test.example")
            assertTrue(screenTexts(main).none { it == "Sign in button" })
            assertEquals(0, app.server.requestCount("/v1/statistics"))
        }
    }
}
