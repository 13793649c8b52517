package com.dordarix.vpn.backend

import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsActions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowChoreographer
import standin.backend.BackendServer

/** The phone map's search and favourites, by clicks from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class PhoneSearchFavouritesJobTest {
    init {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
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
            waitForText(main, "Netherlands")
            clickText(main, "Favorites")
            waitForText(main, "Tap the star to save a location")
            clickText(main, "All countries")

            typeText(main, "xyz")
            waitForText(main, "No matching country found xyz")
            // a search's row, and the first button on it: a city's star that makes it a favourite, a country's expander
            fun clickRowButton(query: String, city: String) {
                typeText(main, query)
                waitForText(main, city)
                val row = composeNodes(main).first { SemanticsActions.OnClick in it.config && it.text().contains(city) }
                row.children.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            }
            clickRowButton("ber", "Berlin")
            // the query stays while the Favourites tab shows what of it is a favourite
            clickText(main, "Favorites")
            waitForText(main, "Berlin")
            // a second favourite: with the query cleared, Favourites lists the two cities' countries and no other
            clickText(main, "All countries")
            clickRowButton("ams", "Amsterdam")
            typeText(main, "")
            clickText(main, "Favorites")
            waitForText(main, "Netherlands")
            waitForText(main, "Germany")
            assertFalse(screenTexts(main).toString(), screenTexts(main).any { it.contains("Japan") })
            // a city row under a searched country connects to that city, not to its country
            clickText(main, "All countries")
            clickRowButton("Germ", "Germany")
            clickText(main, "Berlin")
            waitFor("the city's connect") { idleFrames(100); !backend.preferences.preferences.getBoolean("IsCountry", true) }
        }
    }
}
