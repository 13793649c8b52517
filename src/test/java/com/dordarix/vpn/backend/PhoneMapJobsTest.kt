/*
 * Gives a base that launches MainActivity from the launcher intent and reaches its Compose UI
 * through the semantics trees of every Compose root in the window. Its polling helper pumps the
 * main looper in bounded slices between checks. A test class built on it covers sign-in through a
 * browser redirect, the subscribe prompt, tapping a city on the drawn map, and the expiry
 * reminder. Nodes are found by their text and clicked through their OnClick semantics action,
 * except on the map, which gets real touch events. Controllers started by launch are kept in a
 * list and torn down with WorkManager after each test.
 */
package com.dordarix.vpn.backend

import android.app.Activity
import android.content.Intent
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.ui.main.MainActivity
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The phone map's jobs from the launcher (MainActivity, backend stand-in running), by clicks on its Compose nodes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp") // a phone tall enough to show the sheet's list under the map
abstract class PhoneJobs {
    /**
     * Every controller built by launch is recorded here so tearDown can end it, and no activity
     * from one test lingers into the next.
     */
    val started = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        started.forEach { it.pause().stop().destroy() }
        forgetWorkManager()
    }

    /**
     * The activity launched last, used only to list the screen's texts in a timeout message.
     */
    var current: Activity? = null
    fun launch(): ActivityController<MainActivity> {
        renewComposeMainDispatcher()
        reportActiveNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        bindEngineStateService()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the activity to the resumed, visible state before the controller is
        // returned.
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { started += it }.setup().also { current = it.get() }
    }

    /** The merged semantics nodes of the activity's Compose views. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        // Walks the view tree depth first and keeps every view that is a Compose root, since one
        // window can hold several Compose views.
        fun roots(view: View): List<RootForTest> = listOfNotNull(view as? RootForTest) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        // Flattens a node and all its descendants, each parent ahead of its children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /**
     * A node's text is its Text entries plus any editable text, so input fields are matched as
     * well.
     */
    fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text) ?: emptyList<AnnotatedString>()).map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /**
     * The default match is plain equality, but a custom match must also contain the text;
     * find(main, "2") with a matcher for "expire" therefore needs one string that holds both.
     */
    fun find(activity: Activity, text: String, match: (String) -> Boolean = { it == text }): SemanticsNode? =
        nodes(activity).firstOrNull { node -> texts(node).any { match(it) && it.contains(text) } }

    fun <T : Any> waitForValue(what: String, value: () -> T?): T {
        // The 20-second deadline is on the wall clock, not the looper's clock.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            value()?.let { return it }
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what: " + current?.let { a -> nodes(a).flatMap(::texts) })
            // bounded slices: the map's animations keep the looper busy
            val looper = shadowOf(Looper.getMainLooper())
            // At most 200 queued tasks run per pass, because the map's animations keep posting
            // work and an unbounded run might never return.
            repeat(200) { if (!looper.isIdle) looper.runOneTask() }
            // When nothing is queued, the looper's clock moves 50 ms to release delayed tasks.
            if (looper.isIdle) looper.idleFor(Duration.ofMillis(50))
            // The short real sleep gives work on other threads time to progress between checks.
            Thread.sleep(20)
        }
    }

    fun click(activity: Activity, text: String) {
        // Waits until a node with the text can be clicked and is not disabled, so a button that is
        // still disabled is waited for rather than tapped.
        val node = waitForValue(text) { find(activity, text)?.takeIf { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}

/** Sign-in and the subscribe prompt of an unpaid account from the launcher. */
class PhoneMapJobsTest : PhoneJobs() {
    @Test
    fun signInThroughTheBrowsersRedirect() {
        AppBackend().use { backend ->
            backend.server.createAccount("new@test.example", Instant.now().plus(30, ChronoUnit.DAYS))
            val controller = launch()
            click(controller.get(), "Log in")
            // The sign-in screen opens the sign-in link in a custom tab (the browser)
            val tab = waitForValue("the custom tab") { shadowOf(controller.get()).nextStartedActivity }
            assertEquals(Intent.ACTION_VIEW, tab.action)
            assertTrue(tab.dataString!!, tab.dataString!!.endsWith("/sign-in"))
            // The page sends the browser back to the app with an exchange token
            val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("dordarix-vpn://auth?exchange_token=" + backend.server.issueExchangeToken("new@test.example")))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            val app = RuntimeEnvironment.getApplication()
            // Resolving the redirect through the package manager proves that this scheme and host
            // are routed to MainActivity.
            assertEquals(MainActivity::class.java.name, app.packageManager.queryIntentActivities(redirect, 0).single().activityInfo.name)
            // newIntent hands the redirect to the running activity, as a browser returning to the
            // app would.
            controller.newIntent(redirect)
            val user = backend.container.userPreferencesProvider.get() as UserPreferencesManager
            // The single token request and the registered state are both checked, because only the
            // two together show the exchange completed.
            waitForValue("the token exchange") { true.takeIf { backend.server.requestCount("/v1/token") == 1 && user.isRegistered() } }
            waitForValue("the sign-in prompt to go") { true.takeIf { find(controller.get(), "Log in") == null } }
            // back from the sign-in page, the map still lists the countries
            waitForValue("the countries") { layOutFrame(); find(controller.get(), "Netherlands") }

            // a second account: log out on Profile, then Log in again through the redirect
            backend.server.createAccount("second@test.example", Instant.now().plus(30, ChronoUnit.DAYS))
            val tabs = controller.get().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.dordarix.vpn.R.id.bottom_navigation_view)!!
            tabs.findViewById<View>(com.dordarix.vpn.R.id.profile_graph)!!.performClick()
            click(controller.get(), "Log out")
            waitForValue("the logout") { true.takeIf { !user.isRegistered() } }
            tabs.findViewById<View>(com.dordarix.vpn.R.id.map_graph)!!.performClick()
            click(controller.get(), "Log in")
            waitForValue("the second custom tab") { shadowOf(controller.get()).nextStartedActivity }
            // The same redirect intent, with only its data replaced, carries the second account's
            // exchange token.
            controller.newIntent(Intent(redirect).setData(Uri.parse("dordarix-vpn://auth?exchange_token=" + backend.server.issueExchangeToken("second@test.example"))))
            waitForValue("the second token exchange") { true.takeIf { backend.server.requestCount("/v1/token") == 2 && user.isRegistered() } }
            tabs.findViewById<View>(com.dordarix.vpn.R.id.profile_graph)!!.performClick()
            waitForValue("the second account on Profile") { find(controller.get(), "second@test.example") }
        }
    }

    @Test
    fun anUnpaidAccountSeesTheSubscribePrompt() {
        AppBackend().use { backend ->
            runBlocking { backend.signIn("unpaid@test.example", subscribed = false) }
            val main = launch().get()
            val prompt = waitForValue("the subscribe prompt") { find(main, "Let s activate your vpn") }
            // its text is drawn in the theme's colour, not transparent
            val layout = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
            // GetTextLayoutResult fills the list with the node's laid-out text, whose style holds
            // the colour actually used for drawing.
            prompt.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
            assertTrue(layout.single().layoutInput.style.color.alpha > 0f)
            // No shown text holds both "2" and "expire", so the unpaid account gets no expiry
            // reminder.
            assertEquals(null, find(main, "2") { it.contains("expire", true) })
            // Get subscription opens the plans; their close (the web page's back: Robolectric's WebView loads no page) tells the map that the subscription may have changed.
            click(main, "Get subscription")
            val host = (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(com.dordarix.vpn.R.id.main_container) as androidx.navigation.fragment.NavHostFragment
            // The plans screen is found as the navigation host's primary fragment and waited for
            // until that fragment is a SubscriptionFragment.
            val plans = waitForValue("the plans") { host.childFragmentManager.primaryNavigationFragment as? com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionFragment }
            com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsSupplier(3, plans).invoke()
            waitForValue("the map again") { layOutFrame(); find(main, "All countries") }
        }
    }

    @Test
    fun tappingACitysMarkerOnTheMapSelectsIt() {
        AppBackend().use { backend ->
            runBlocking { backend.signIn() }
            val main = launch().get()
            waitForValue("the countries") { layOutFrame(); find(main, "Netherlands") }
            assertEquals(null, find(main, "New York"))
            idleFrames(2000) // the map settles at its default zoom 2
            // New York's point on the drawn map: the square map art is centred in the map, which zooms 2x about its centre
            fun isMap(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("World Map")
            val root = composeRoots().first { r -> r.semanticsOwner.getAllSemanticsNodes(true).any(::isMap) }
            val map = root.semanticsOwner.getAllSemanticsNodes(true).first(::isMap).boundsInRoot
            // The map art is a square on the shorter side, centred in the bounds, so the spare
            // width or height is split evenly on both sides.
            val side = minOf(map.width, map.height)
            // Longitude maps linearly: -74.01 gives 105.99/360, about 0.294 of the side, from the
            // art's left edge.
            val x = map.left + (map.width - side) / 2 + (-74.01f + 180) / 360 * side
            // Latitude 40.71 goes through the app's mercatorY, which gives the fraction of the
            // side measured from the art's top.
            val y = map.top + (map.height - side) / 2 + com.dordarix.vpn.ui.util.mercatorY(40.71).toFloat() * side
            // At zoom 2 about the map's centre c, a point p of the unzoomed art appears at c + 2(p
            // − c) = 2p − c, which is where both touch events land.
            listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
                (root as View).dispatchTouchEvent(android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, 2 * x - map.center.x, 2 * y - map.center.y, 0))
            }
            // New York was not on screen before, so finding it now proves the tap selected it.
            waitForValue("New York selected") { find(main, "New York") }
        }
    }

    @Test
    fun anAccountExpiringInTwoDaysSeesTheReminder() {
        AppBackend().use { backend ->
            backend.server.createAccount("ending@test.example", Instant.now().plus(2, ChronoUnit.DAYS))
            // The exchange token goes straight to the settings repository, which signs in the
            // expiring account without the browser redirect.
            runBlocking { backend.container.provideSettingsRepository().saveAccessAndRefreshTokens(backend.server.issueExchangeToken("ending@test.example")) }
            val main = launch().get()
            waitForValue("the reminder") { find(main, "Subscription expires in 2 days") }
            // Skip hides it and stores the skip that Profile and Statistics read
            click(main, "Skip")
            // The stored skip must be 2, the same number of days the reminder showed when Skip was
            // clicked.
            waitForValue("the reminder to go") { true.takeIf { find(main, "Subscription expires in 2 days") == null && (backend.container.userPreferencesProvider.get() as UserPreferencesManager).getSkippedSubscriptionExpirationValue() == 2 } }
        }
    }
}
