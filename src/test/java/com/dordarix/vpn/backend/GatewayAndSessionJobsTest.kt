/*
 * Drives the session layer straight from the test app's container against the test server: gateway
 * discovery with one forced 502, a move to another gateway, a sign-in token exchange and its
 * refresh after a forced 401, a refresh refused after the server revokes sessions, and a timed
 * refresh in a launched activity followed by a logout. Each test proves how many calls the app
 * made by counting the server's requests per path. Those counts hold only if nothing else in the
 * test calls the same paths.
 */
package com.dordarix.vpn.backend

import android.os.Looper
import com.dordarix.vpn.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Gateway discovery, fastest gateway, 502 failover; token exchange, refresh, logout. */
@RunWith(RobolectricTestRunner::class)
class GatewayAndSessionJobsTest {

    @Test
    fun discoversTheGatewaysRetriesA502AndMovesToTheFastestOtherGateway() = runBlocking {
        AppBackend().use { app ->
            app.server.setGateways(listOf("api-gateway.example", "api-gateway.vpn-vendor.example"))
            // One 502 on the IP check makes discovery try again, so the count of 2 below is the
            // failed call plus its retry.
            app.server.failNext("/v1/my-ip", 1, 502)
            val sessions = app.container.provideSessionRepository()
            sessions.getAndSaveDynamicBaseUrl(true)
            assertEquals(2, app.server.requestCount("/v1/my-ip"))
            assertEquals("127.0.0.1", app.server.lastOriginalIp())
            assertEquals(listOf("api-gateway.example", "api-gateway.vpn-vendor.example"), app.preferences.getApiGateways())
            // The first listed gateway becomes the base URL, with the https scheme put in front of
            // the host.
            assertEquals("https://api-gateway.example", app.preferences.getDynamicBaseUrl())

            // Leaving out the current gateway leaves only the second one, so the base URL moves
            // there.
            app.container.provideSessionRepository().getAndSaveDynamicBaseUrlExcludingCurrent()
            assertEquals("https://api-gateway.vpn-vendor.example", app.preferences.getDynamicBaseUrl())
        }
    }

    @Test
    fun exchangesTheSignInTokenAndRefreshesAfterA401() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            val tokens = app.container.provideCryptoStore().accessTokenData()
            assertTrue(tokens.accessToken.isNotEmpty())
            assertEquals("user@test.example", app.container.provideCryptoStore().sharedPreferences.getString("UserEmail", null))

            // A single 401 with "token_expired" makes the state call refresh once and then repeat,
            // which gives one refresh request and two state requests.
            app.server.failNext("/v1/state", 1, 401, "token_expired")
            app.container.provideConnectionRepository().getMyState().collect {}
            assertEquals(1, app.server.requestCount("/v1/refresh"))
            assertEquals(2, app.server.requestCount("/v1/state"))
            assertNotEquals(tokens.accessToken, app.container.provideCryptoStore().accessTokenData().accessToken)
        }
    }

    @Test
    fun aRefusedRefreshLogsOut() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            app.server.revokeSessions("user@test.example")
            val refresh = app.container.provideCryptoStore().accessTokenData().refreshToken
            val manager = app.container.provideWebService()
            // The server refuses the refresh of a revoked session; the app answers with a null
            // result, an emptied access token and one logout request.
            assertEquals(null, manager.refreshToken(refresh))
            assertEquals("", app.container.provideCryptoStore().accessTokenData().accessToken)
            assertEquals(1, app.server.requestCount("/v1/logout"))
        }
    }

    @Test
    fun theOpenAppRefreshesTheTokenWhenItExpires() = runBlocking {
        AppBackend().use { app ->
            app.server.setAccessTokenTtl(Duration.ofSeconds(60))
            app.signIn()
            val started = mutableListOf<ActivityController<*>>()
            val main = launchPhone(started)
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.settings_graph
            idleFrames(1000)
            assertEquals(0, app.server.requestCount("/v1/refresh"))
            // Thirteen 5-second steps move the main looper's clock by 65 seconds, past the
            // 60-second lifetime; the wait below then expects exactly one refresh.
            repeat(13) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) }
            waitFor("the timed refresh") { app.server.requestCount("/v1/refresh") == 1 }
            // Logged out from Profile, the refreshed token's timer ends with nothing to refresh and no second logout.
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.profile_graph
            waitForText(main, "Log out")
            clickNow(main, "Log out")
            waitFor("the logout") { app.server.requestCount("/v1/logout") == 1 && app.container.provideCryptoStore().accessTokenData().accessToken.isEmpty() }
            // Another 65 seconds lets any timer left from the refreshed token fire, and the check
            // below proves it made no second logout.
            repeat(13) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) }
            idleFrames(1000); Thread.sleep(1000)
            // The whole request log is the failure message, so a wrong count shows every call the
            // server received.
            assertEquals(app.server.requestLog().toString(), 1, app.server.requestCount("/v1/logout"))
            started.forEach { it.pause().stop().destroy() }
            forgetWorkManager()
        }
    }
}
