/*
 * Drives the phone app's settings list through Robolectric, one row per test, with the user signed
 * in against an AppBackend. Each test opens the Settings tab through settingsTab and clicks rows
 * by their string resources. It then waits until the click shows up in stored preferences, started
 * or stopped services, Firebase collection flags, the night mode or the next started activity's
 * intent. Every activity controller started here is kept in started and torn down after the test,
 * and WorkManager is forgotten so that queued work does not carry into the next test.
 */
package com.dordarix.vpn.backend

import android.app.Activity
import android.content.Intent
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.ids.StringIds2
import com.dordarix.vpn.R
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.ui.service.VpnAutoConnectMonitoringService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.temporal.ChronoUnit

/** The phone's settings rows, from the launcher by clicks, signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // the whole settings list on screen
class PhoneSettingsJobsTest {
    /**
     * Passed to launchPhone by settingsTab; tearDown ends every controller held here.
     */
    private val started = mutableListOf<ActivityController<*>>()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Pause, stop and destroy run in lifecycle order, so each activity shuts down as it would
        // on a device.
        started.forEach { it.pause().stop().destroy() }
        forgetWorkManager()
    }

    /**
     * Switches the bottom navigation to the settings graph, then runs frames so the list is drawn
     * before any click looks for its text.
     */
    private fun settingsTab(): Activity = launchPhone(started).also {
        it.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.settings_graph
        idleFrames(1000)
    }

    /**
     * Resolves the id through the application context, so the match is against the text the user
     * sees, not the id.
     */
    private fun click(activity: Activity, id: Int) = clickText(activity, context.getString(id))

    @Test
    fun appearanceDarkAppliesAtOnce() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            val main = settingsTab()
            click(main, StringIds2.appearance)
            click(main, StringIds2.dark)
            // The night mode is set as a side effect of the click, so it is polled rather than
            // read once.
            waitFor("dark mode") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
            assertEquals(2, app.preferences.getAppearanceType().id)
        }
    }

    @Test
    fun autoConnectSwitchStartsAndStopsTheMonitoringService() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            val main = settingsTab()
            click(main, StringIds2.auto_connect)
            click(main, StringIds2.use_auto_connect)
            // generateSequence with no seed ends at the first null, so this drains the recorded
            // service starts until the monitoring service is found or none are left.
            assertTrue(generateSequence { shadowOf(context).nextStartedService }.any { it.component?.className == VpnAutoConnectMonitoringService::class.java.name })
            // The switch's stored value is written after the service starts, so it is awaited
            // separately.
            waitFor("the switch stored") { app.preferences.isAutoConnectEnabled() }
            click(main, StringIds2.use_auto_connect)
            // Stopping is recorded in its own queue, drained the same way as the starts above.
            assertTrue(generateSequence { shadowOf(context).nextStoppedService }.any { it.component?.className == VpnAutoConnectMonitoringService::class.java.name })
            waitFor("the switch stored off") { !app.preferences.isAutoConnectEnabled() }
        }
    }

    @Test
    fun autoConnectServerPickedFromACountryGroup() = runBlocking {
        AppBackend().use { app ->
            app.server.addCity(standin.backend.BackendServer.City("de-ber", "Berlin", "Germany", "DE", 52.52, 13.40, "de-ber.vpn.test", false))
            app.signIn()
            val main = settingsTab()
            click(main, StringIds2.auto_connect)
            click(main, StringIds2.use_auto_connect)
            click(main, StringIds2.auto_connect_to)
            clickText(main, "Germany") // two cities: the group opens
            clickText(main, "Berlin")
            // Cast to reach the raw SharedPreferences, whose key holds the chosen city.
            val user = app.container.userPreferencesProvider.get() as UserPreferencesManager
            // Only checks that the stored code mentions Berlin, whatever else it holds.
            waitFor("Berlin stored") { user.preferences.getString("AutoConnectCityCode", null)?.contains("Berlin") == true }
        }
    }

    @Test
    fun helpUsImproveTurnsCrashAndPerformanceCollectionOnAndOff() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            val main = settingsTab()
            click(main, StringIds2.help_us_improve)
            // The first click turns the row on; both Crashlytics and Performance must report
            // collection on before the test goes on.
            waitFor("collection on") { FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled && FirebasePerformance.getInstance().isPerformanceCollectionEnabled }
            click(main, StringIds2.help_us_improve)
            // Evaluated only for waitFor's failure message, showing the stored flag beside both
            // SDK flags.
            val flags = { "pref=${app.preferences.preferences.getBoolean("IsHelpUsImprovedEnabled", false)} crash=${FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled} perf=${FirebasePerformance.getInstance().isPerformanceCollectionEnabled}" }
            waitFor("collection off", detail = flags) { !FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled && !FirebasePerformance.getInstance().isPerformanceCollectionEnabled }
            // Opens the notifications row and waits for its stored flag to become true.
            click(main, StringIds2.notifications)
            waitFor("notifications stored on") { app.preferences.preferences.getBoolean("IsNotificationsEnabled", false) }
        }
    }

    /** The Kill switch row opens its explainer, whose button opens the system VPN settings. */
    @Test
    fun killSwitchOpensTheSystemVpnSettings() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            val main = settingsTab()
            click(main, StringIds2.kill_switch)
            click(main, StringIds2.open_android_settings)
            // The explainer's button must start the system VPN settings screen, checked by the
            // intent's action.
            assertEquals(android.provider.Settings.ACTION_VPN_SETTINGS, shadowOf(main).nextStartedActivity.action)
        }
    }

    @Test
    fun rateUsOpensTheStoreAndLetOthersKnowShares() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            // Gives the app Play as its installer before Settings opens, since the test then
            // expects a market URL for Rate us.
            shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, "com.android.vending", "com.android.vending")
            val main = settingsTab()
            click(main, StringIds2.rate_us)
            val store = shadowOf(main).nextStartedActivity
            assertEquals("market://details?id=${context.packageName}", store.dataString)
            click(main, StringIds2.let_others_know)
            // The share goes out inside a chooser, so the real send intent is read from its
            // EXTRA_INTENT.
            val share = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            // The shared text is the check_out_apex string formatted with the app name.
            assertEquals(context.getString(StringIds2.check_out_apex, context.getString(StringIds2.app_name)), share.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    /** The Settings row opens split tunnelling; the two launchable apps are listed, both ticked ones are saved. */
    @Test
    fun splitTunnellingSavesTwoTickedApps() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            installLaunchableApp("Mail")
            installLaunchableApp("Notes")
            val main = settingsTab()
            click(main, StringIds2.split_tunneling)
            click(main, StringIds2.use_split_tunneling)
            clickText(main, "Mail")
            clickText(main, "Notes")
            waitForText(main, "2 apps excluded from VPN")
            click(main, StringIds2.save)
            // Saving is asynchronous; frames run on each poll until the stored set equals both
            // package names. Set equality ignores order.
            waitFor("both apps excluded") { idleFrames(100); app.preferences.getSelectedApps() == sortedSetOf("com.example.mail", "com.example.notes") }
        }
    }

    @Test
    fun debugLogsOfATestUserAreSent() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            // Marks the server account as a test user; collecting getMyState to completion lets
            // the app fetch and store that flag before the assertion below.
            app.server.account("user@test.example").testUser = true
            app.container.provideConnectionRepository().getMyState().toList()
            assertTrue((app.container.userPreferencesProvider.get() as UserPreferencesManager).preferences.getBoolean("IsTestUser", false))
            val main = settingsTab()
            click(main, StringIds2.debug_logs)
            // Clickable nodes with the Button role. The count grows once the log panel's arrow
            // expands it.
            fun buttons() = composeNodes(main).filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
            waitFor("the logs page") { composeNodes(main).any { it.text() == "VPN Log" } }
            // single() fails unless the arrow is the only button at this point.
            buttons().single().config[SemanticsActions.OnClick].action!!.invoke() // the panel's arrow
            // Polls up to 50 times, running frames while fewer than four buttons are present.
            repeat(50) { if (buttons().size < 4) idleFrames(100) }
            idleFrames(1000)
            // Sorted left to right, index 1 is the share button.
            buttons().sortedBy { it.boundsInRoot.left }[1].config[SemanticsActions.OnClick].action!!.invoke() // copy, share, to the top, arrow
            val send = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("text/plain", send.type)
        }
    }

    /** On Settings, an account ending in 2 days sees the banner; Renew opens web payments, Skip hides it. */
    @Test
    fun theExpiryBannerRenewsAndSkips() = runBlocking {
        AppBackend().use { app ->
            app.server.createAccount("ending@test.example", Instant.now().plus(2, ChronoUnit.DAYS)).recurring = false
            // Signs in by saving tokens for this account instead of the default user's.
            app.container.provideSettingsRepository().saveAccessAndRefreshTokens(app.server.issueExchangeToken("ending@test.example"))
            reportActiveNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            // The cast gives access to the fragment manager that holds the NavHostFragment.
            val main = settingsTab() as androidx.fragment.app.FragmentActivity
            val nav = (main.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController
            waitForText(main, "Subscription expires in 2 days")
            clickNow(main, context.getString(StringIds2.renew_now_button_text)) // the web page's spinner never stops here: back at once
            assertEquals(R.id.subscriptionFragment, nav.currentDestination?.id)
            // Renew must reach the subscription screen with web payments forced on.
            assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("force_web_payments"))
            // Popping back to Settings must bring the banner back, since Renew alone does not
            // dismiss it.
            nav.popBackStack()
            waitForText(main, "Subscription expires in 2 days")
            clickText(main, "Skip")
            // Skip hides the banner only after frames run, so the test polls for up to 15 seconds
            // and prints the screen texts on failure.
            waitFor("the banner to go", 15_000, { screenTexts(main).toString() }) { idleFrames(100); screenTexts(main).none { it.contains("expires in 2 days") } }
        }
    }
}
