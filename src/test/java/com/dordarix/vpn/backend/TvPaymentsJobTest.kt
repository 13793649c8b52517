package com.dordarix.vpn.backend

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An unpaid account's subscribe on the home opens Payments with its QR link; installed from
 * Play, it opens the Play plans (the billing stand-in's), and buying one ends unpaid. Connecting stays refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvPaymentsJobTest {

    @Test
    fun unpaidGoesToPaymentsWithTheQrLinkOrThePlayPlans() = runBlocking {
        AppBackend().use { app ->
            app.signIn(subscribed = false)
            val tv = TvRemote.launch()
            TvRemote.await("Subscribe now on the home") { TvRemote.shows(tv, "Subscribe now") }

            TvRemote.click(tv, "Subscribe now")
            TvRemote.await("the payments screen") { TvRemote.shows(tv, "Scan qr to subscribe") }
            TvRemote.frames(20) // the QR is drawn once; the looper idles again

            // The same app as the Play Store installs it: the home's subscribe opens the Play plans.
            val application = RuntimeEnvironment.getApplication()
            shadowOf(application.packageManager).setInstallSourceInfo(application.packageName, "com.android.vending", "com.android.vending")
            TvRemote.click(tv, "Close")
            TvRemote.await("Subscribe now on the home") { TvRemote.shows(tv, "Subscribe now") }
            TvRemote.click(tv, "Subscribe now")
            TvRemote.await("the Play plans") { TvRemote.shows(tv, "Dordarix monthly subscription plan") && TvRemote.shows(tv, "$9.99/mo") }
            assertTrue(TvRemote.shows(tv, "Dordarix annually subscription plan"))

            // Buying one: the purchase flow ends with no purchase, the plans stay and the account stays unpaid.
            TvRemote.click(tv, "Dordarix monthly subscription plan")
            TvRemote.frames(20)
            assertTrue(TvRemote.shows(tv, "Choose your plan header"))
            TvRemote.click(tv, "Back")
            TvRemote.await("Subscribe now on the home") { TvRemote.shows(tv, "Subscribe now") }
            assertEquals(0, app.server.requestCount("/v1/connect"))
        }
    }
}
