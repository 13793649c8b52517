package com.dordarix.vpn.backend

import android.app.Activity
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowChoreographer
import standin.backend.BackendServer

/** The phone map's search (job 13) and favourites (job 17), by clicks from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class PhoneSearchFavouritesJobTest {
    init {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
    }

    /** Robolectric draws no frame, and the lazy list composes its rows only when it is laid out: lay the Compose views out as a frame would. */
    private fun see(activity: Activity, text: String) = waitFor("\"$text\" on screen", 15_000, { screenTexts(activity).toString() }) {
        idleFrames(100)
        fun roots(view: View): List<RootForTest> = listOfNotNull(view as? RootForTest) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        screenTexts(activity).any { it.contains(text) }
    }

    @Test
    fun searchFindsACityAndItsMoreButtonMakesItAFavourite() = runBlocking {
        AppBackend().use { backend ->
            backend.server.addCity(BackendServer.City("de-ber", "Berlin", "Germany", "DE", 52.52, 13.40, "de-ber.vpn.test", false))
            backend.signIn()
            // frames come with the clock: the map's endless animations can't hold the looper
            ShadowChoreographer.setPaused(true)
            reportActiveNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val main = launchMain()
            see(main, "Netherlands")
            clickText(main, "Favorites")
            see(main, "Tap the star to save a location")
            clickText(main, "All countries")

            typeText(main, "xyz")
            see(main, "No matching country found xyz")
            typeText(main, "ber")
            see(main, "Berlin")
            val berlin = composeNodes(main).first { SemanticsActions.OnClick in it.config && it.text().contains("Berlin") }
            berlin.children.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            // the query stays while the Favourites tab shows what of it is a favourite
            clickText(main, "Favorites")
            see(main, "Berlin")
        }
    }
}
