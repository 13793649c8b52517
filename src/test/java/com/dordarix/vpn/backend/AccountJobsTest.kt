package com.dordarix.vpn.backend

import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.repository.getStatistics
import com.dordarix.vpn.data.webservice.AccessTokenManager
import com.dordarix.vpn.data.webservice.model.BaseApiException
import com.dordarix.vpn.data.websockets.WebSocketManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account jobs: WebSocket events, state, connect refusal, statistics, dark web. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @Test
    fun webSocketEventsExpireTheSubscriptionAndSwitchTwoFactor() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            val user = app.container.userPreferencesProvider.get() as UserPreferencesManager
            app.container.provideConnectionRepository().getMyState().toList()
            assertTrue(user.preferences.getBoolean("IsUserSubscribed", false))

            val socket = app.container.bindingProvider33.get() as WebSocketManager
            // A refused first connection is retried after the backoff (2 s or more), not at once.
            app.server.failNext("/ws", 1, 500)
            socket.connect()
            waitFor("the refused connection") { app.server.requestCount("/ws") == 1 }
            Thread.sleep(1_000)
            assertEquals(1, app.server.requestCount("/ws"))
            waitFor("the socket to sign in", 10_000) { app.server.openSockets("user@test.example") == 1 }
            app.server.setMfaEnabled("user@test.example", true)
            waitFor("two-factor on", 10_000) { app.preferences.preferences.getBoolean("IsMFAActive", false) }
            app.server.expireSubscription("user@test.example")
            waitFor("the state refresh", 10_000) { app.server.requestCount("/v1/state") == 2 }
            waitFor("the expiry stored", 10_000) { !user.preferences.getBoolean("IsUserSubscribed", true) }
            assertTrue((app.container.analyticsProvider.get() as AccessTokenManager).tokenStore.sharedPreferences.getBoolean("IS_APP_SUBS_EXPIRED", false))
            socket.disconnect()
        }
    }

    @Test
    fun connectIsRefusedWithoutASubscription() = runBlocking {
        AppBackend().use { app ->
            app.signIn(subscribed = false)
            try {
                app.container.provideServerRepository().getConnectCredentials("AND-device", "secret", true, emptyList()).first()
                fail("connect without a subscription")
            } catch (e: BaseApiException) {
                assertEquals("no_subscription", e.code)
            }
            assertTrue(app.server.issuedCredentials().isEmpty())
        }
    }

    @Test
    fun statisticsAreCachedAfterTheFetch() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            app.server.recordSession("user@test.example", java.time.LocalDate.now(), 3600, 10, 20)
            reportActiveNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val fresh = app.container.provideLocaleRepository().getStatistics().toList().last()
            assertEquals(3600L, fresh.longestSessionTime.toLong())
            val again = app.container.provideLocaleRepository().getStatistics().toList()
            assertEquals(2, again.size)
            assertEquals(fresh.lastWeekSessionTime, again.first().lastWeekSessionTime)
        }
    }

    @Test
    fun monitoredEmailsAreAddedListedAndDeleted() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            val darkWeb = app.container.provideUserRepository()
            darkWeb.addEmailToMonitor("watch@test.example").toList()
            val listed = darkWeb.getMonitoredEmails().first()
            assertEquals(listOf("watch@test.example"), app.server.monitoredEmails("user@test.example").map { it.email() })
            darkWeb.deleteMonitoredEmail(app.server.monitoredEmails("user@test.example").single().id()).toList()
            assertTrue(app.server.monitoredEmails("user@test.example").isEmpty())
            assertFalse(listed.toString().isEmpty())
        }
    }
}
