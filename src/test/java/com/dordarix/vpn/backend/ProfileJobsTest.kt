package com.dordarix.vpn.backend

import android.app.Activity
import android.content.ClipboardManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsActions
import com.dordarix.vpn.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.temporal.ChronoUnit

/** From the launcher: the Profile tab's overview, its private links and web pages, the dark-web monitor reached from it, by clicks. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun overviewThenDarkWebMonitorAddVerifyAlertsAndRemove() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            val main = launchOnTab(R.id.profile_graph, NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            // Overview (23): e-mail, subscription, score, referral link, MFA state.
            waitForText(main, "/account/referral?ref=")
            val overview = screenTexts(main)
            for (shown in listOf("user@test.example", "Subscription active until", "Security score", "Multi factor authentication", "Disabled"))
                assertTrue("$shown in $overview", overview.any { it.contains(shown) })
            // The copy button beside the link (BackgroundTask kind 3) puts the link on the clipboard under the link label.
            val link = composeNodes(main).first { it.text().contains("/account/referral?ref=") }
            val beside = link.parent!!.children.let { row -> row.drop(row.indexOfFirst { it.id == link.id } + 1) }
            beside.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            val clip = main.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
            assertEquals(main.getString(R.string.referral_link_label), clip.description.label)
            assertTrue(clip.getItemAt(0).text.contains("/account/referral?ref="))

            // The MFA shortcut opens the account's two-factor set-up page (its private link) in the browser.
            assertTrue(openedPage(main, "Multi factor authentication").contains("/account/two_factor_auth_setup?session="))

            // The monitor (28), turned on; two e-mails added (29) and verified (30); alerts of one, which is removed (31).
            clickText(main, "Dark web monitor")
            waitForText(main, "Dark web monitor rule 1 title")
            clickText(main, "Dark web monitor")
            for (email in listOf("one@test.example", "two@test.example")) {
                clickText(main, "Add email")
                typeText(main, email)
                clickText(main, "Continue button")
                waitForText(main, "Verify your email")
                typeText(main, "123456")
                clickText(main, "Verify email")
                waitForText(main, email)
            }
            assertEquals(listOf("one@test.example", "two@test.example"), app.server.monitoredEmails("user@test.example").map { it.email() })
            clickText(main, "one@test.example")
            waitForText(main, "Alerts and history")
            assertTrue(screenTexts(main).any { it.trim() == "3" }) // the e-mail's leaks
            // The e-mail's menu is a popup: its frames are run one task at a time until it closes.
            clickNow(main, "More options"); runTasks()
            clickNow(main, "Remove this email"); runTasks()
            clickText(main, "Remove") // the dialog's confirmation
            waitFor("the removal", 15_000) { idleFrames(100); app.server.monitoredEmails("user@test.example").size == 1 }
            waitForText(main, "two@test.example")
            assertTrue(screenTexts(main).none { it.contains("one@test.example") })
        }
    }

    /** The referral page (its private link) and each web page open their URL from Profile and Settings; Back returns. */
    @Test
    @Config(qualifiers = "w400dp-h1600dp") // the whole settings list on screen
    fun referralAndWebPagesOpenTheirUrls() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            val main = launchOnTab(R.id.profile_graph, NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            waitForText(main, "/account/referral?ref=")
            assertTrue(openedPage(main, "Learn more").contains("/account/referral?session="))
            assertEquals("https://www.vendor.example/help-center", openedPage(main, "Help center"))
            assertEquals("https://www.vpn-provider.example/privacy-policy", openedPage(main, "Privacy policy"))
            assertEquals("https://www.vendor.example/terms-of-service", openedPage(main, "Terms of service"))
            main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.settings_graph
            assertEquals("https://www.vendor.example/pricing", openedPage(main, "Subscription and privacy"))
            // Signed out, Profile's support rows: Contact us opens the contacts page.
            main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.profile_graph
            clickText(main, "Log out")
            waitForText(main, "Sign up")
            assertEquals("https://www.vendor.example/contacts", openedPage(main, "Contact us"))
        }
    }

    /** Clicks [text], waits for the browser intent the page starts (its spinner never idles), goes Back and returns the URL. */
    private fun openedPage(main: Activity, text: String): String {
        val nav = ((main as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container) as androidx.navigation.fragment.NavHostFragment).navController
        waitForText(main, text)
        val from = nav.currentDestination?.id
        clickNow(main, text)
        var page: android.content.Intent? = null
        repeat(300) { if (page == null) { runTasks(50); Thread.sleep(20); page = org.robolectric.Shadows.shadowOf(main).nextStartedActivity } }
        assertEquals(R.id.baseWebViewFragment, nav.currentDestination?.id)
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(from, nav.currentDestination?.id)
        return page?.dataString ?: throw AssertionError("\"$text\" opened no page; seen: ${screenTexts(main)}")
    }

    /** The Profile tab's expiry banner (ProfileAnimatedContent): an account ending in 2 days sees it; Skip hides it, on Statistics too. */
    @Test
    fun anAccountExpiringInTwoDaysSeesTheBannerAndSkipsIt() = runBlocking {
        AppBackend().use { app ->
            app.server.createAccount("ending@test.example", Instant.now().plus(2, ChronoUnit.DAYS))
            app.container.provideSettingsRepository().saveAccessAndRefreshTokens(app.server.issueExchangeToken("ending@test.example"))
            val main = launchOnTab(R.id.profile_graph, NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            waitForText(main, "ending@test.example")
            waitForText(main, "Subscription expires in 2 days")
            // Statistics, opened before the Skip, keeps its page (and view model) and follows the stored skip too.
            val tabs = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation_view)!!
            tabs.selectedItemId = R.id.statistics_graph
            waitForText(main, "Subscription expires in 2 days")
            tabs.selectedItemId = R.id.profile_graph
            waitForText(main, "ending@test.example")
            clickText(main, "Skip")
            waitFor("the banner to go", 15_000, { screenTexts(main).toString() }) { idleFrames(100); screenTexts(main).none { it.contains("expires in 2 days") } }
            tabs.selectedItemId = R.id.statistics_graph
            waitForText(main, "Weekly connection time")
            idleFrames(500)
            assertTrue(screenTexts(main).toString(), screenTexts(main).none { it.contains("expires in 2 days") })
        }
    }
}
