package com.dordarix.vpn.backend

import android.net.NetworkCapabilities
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 52: an unpaid account's subscribe on the home opens Payments with its QR link; connecting stays refused. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvPaymentsJobTest {

    @Test
    fun unpaidGoesToPaymentsWithTheQrLink() = runBlocking {
        AppBackend().use { app ->
            app.signIn(subscribed = false)
            reportActiveNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val tv = TvRemote.launch()
            TvRemote.await("Subscribe now on the home") { TvRemote.shows(tv, "Subscribe now") }

            TvRemote.click(tv, "Subscribe now")
            TvRemote.await("the payments screen") { TvRemote.shows(tv, "Scan qr to subscribe") }
            TvRemote.frames(20) // the QR is drawn once; the looper idles again
            assertEquals(0, app.server.requestCount("/v1/connect"))
        }
    }
}
