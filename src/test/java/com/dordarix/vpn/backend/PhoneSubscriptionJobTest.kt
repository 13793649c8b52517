package com.dordarix.vpn.backend

import android.net.NetworkCapabilities
import com.dordarix.vpn.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** From the launcher, installed from Play: Profile's Get subscription shows the Play plans (the billing stand-in's); buying one ends unpaid. */
@RunWith(RobolectricTestRunner::class)
class PhoneSubscriptionJobTest {

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun unpaidSeesThePlayPlansAndABuyEndsUnpaid() = runBlocking {
        AppBackend().use { app ->
            app.signIn(subscribed = false)
            val application = RuntimeEnvironment.getApplication()
            shadowOf(application.packageManager).setInstallSourceInfo(application.packageName, "com.android.vending", "com.android.vending")
            val main = launchOnTab(R.id.profile_graph, NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            clickText(main, "Get subscription")
            waitForText(main, "$9.99")
            assertTrue(screenTexts(main).any { it.contains("$59.99") })

            // The purchase flow ends with no purchase: the plans stay, no success screen, and Profile still offers a subscription.
            clickText(main, "$9.99")
            idleFrames(500)
            assertTrue(screenTexts(main).any { it.contains("$59.99") })
            (main as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            waitForText(main, "Get subscription")
            assertFalse(screenTexts(main).any { it.contains("Subscription active until") })
        }
    }
}
