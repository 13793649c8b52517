/*
 * Checks that a push message of type subscription_expired disconnects the VPN engine and refreshes
 * the gateways. The message goes straight to the messaging service. The test then reads the
 * services the application started, looking for the engine's disconnect, and polls the backend's
 * request count and the stored base URL.
 */
package com.dordarix.vpn.backend

import com.dordarix.vpn.ui.service.DordaRixFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.strongswan.android.logic.CharonVpnService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message that the subscription expired stops the engine and refreshes the gateways. */
@RunWith(RobolectricTestRunner::class)
class PushMessageJobTest {

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun subscriptionExpiredDisconnectsAndRefreshesTheGateways() {
        AppBackend().use { app ->
            app.server.setGateways(listOf("api-gateway.example"))
            // The count taken before the message, so only a fetch made after it can pass the check
            // below.
            val fetched = app.server.requestCount("/v1/api-gateways")
            val service = Robolectric.buildService(DordaRixFirebaseMessagingService::class.java).create().get()
            service.onMessageReceived(RemoteMessage.Builder("app").addData("type", "subscription_expired").build())

            val application = RuntimeEnvironment.getApplication()
            // nextStartedService removes one intent per call and gives null when none are left.
            // The sequence therefore walks the started services in order, and first throws if none
            // is CharonVpnService.
            val started = generateSequence { shadowOf(application).nextStartedService }.first { it.component?.className == CharonVpnService::class.java.name }
            assertEquals("org.strongswan.android.CharonVpnService.DISCONNECT", started.action)
            waitFor("the gateways to be fetched again") {
                // Both must hold: a new request, and the base URL built from the gateway set above
                // with an https scheme.
                app.server.requestCount("/v1/api-gateways") > fetched && app.preferences.getDynamicBaseUrl() == "https://api-gateway.example"
            }
        }
    }
}
