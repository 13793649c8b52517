/*
 * Builds the map view model as the app's view-model component does and checks two paths against
 * the test server. In the first, the city catalogue becomes map markers, a favourite survives a
 * new fetch, and a failed fetch still leaves the stored map. In the second, a pause sends the
 * engine a disconnect, marks the city paused in the UI state and in stored preferences, and
 * enqueues a unique reconnect job. That job's input is read back from WorkManager's database to
 * check the profile id and password it carries.
 */
package com.dordarix.vpn.backend

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.map.state.OnFavouriteClicked
import app.map.state.OnPauseClicked
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.ui.SettingsComponent
import com.dordarix.vpn.ui.ViewModelInjector
import com.dordarix.vpn.ui.features.map.MapViewModel
import com.dordarix.vpn.domain.model.MapMarkerStatus
import com.dordarix.vpn.ui.model.ConnectionState
import mapevent.SelectCity
import com.dordarix.vpn.ui.model.PauseInterval
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.strongswan.android.logic.CharonVpnService
import vpn.data.VpnConnect

/** The server catalogue into the map, and the pause that schedules the resume, through the map's view model. */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The application info and Robolectric's shadow application both get the package name as the
     * process name, so they agree on the process the tests run in.
     */
    init {
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
    }

    @After
    fun dropWorkManager() = forgetWorkManager() // each test's app gets its own

    /** The map's view model as the view-model component builds it (FeatureProvider index 12). */
    private fun AppBackend.mapViewModel() =
        SettingsComponent(container, ViewModelInjector(container), SavedStateHandle()).featureProvider12.get() as MapViewModel

    @Test
    fun theCatalogueBecomesTheMapKeepingFavourites() = runBlocking {
        AppBackend().use { backend ->
            backend.signIn()
            val first = backend.mapViewModel()
            // The test server's catalogue gives four markers, so waiting for that count means the
            // fetch has reached the UI state.
            waitFor("the catalogue on the map") { first.uiStateFlow.value.mapInformation.markers.size == 4 }
            val frankfurt = first.uiStateFlow.value.mapInformation.markers.single { it.city == "Frankfurt" }
            assertEquals("DE", frankfurt.countryCode)
            // Marking Frankfurt as a favourite here is what the later view models must still show
            // after they fetch again.
            first.onEvent(OnFavouriteClicked(frankfurt))

            // a later visit fetches again and keeps the favourite; a failed fetch keeps the stored map
            val again = backend.mapViewModel()
            // The request count makes sure the second view model really fetched, since four
            // markers alone could come from stored data.
            waitFor("the second fetch") { backend.server.requestCount("/v1/cities") == 2 && again.uiStateFlow.value.mapInformation.markers.size == 4 }
            assertTrue(again.uiStateFlow.value.mapInformation.markers.single { it.city == "Frankfurt" }.isFavourite)
            // The third view model's fetch fails with a 500, yet its map still shows four markers,
            // which can only come from what was stored earlier; the count of 3 proves the fetch
            // was tried.
            backend.server.failNext("/v1/cities", 1, 500)
            val offline = backend.mapViewModel()
            waitFor("the stored map after a failed fetch") { offline.uiStateFlow.value.mapInformation.markers.size == 4 }
            assertEquals(3, backend.server.requestCount("/v1/cities"))
        }
    }

    @Test
    fun pausingStopsTheTunnelAndSchedulesTheResume() = runBlocking {
        AppBackend().use { backend ->
            backend.signIn()
            val map = backend.mapViewModel()
            // Credentials for de-fra feed a profile created by the view model's own VPN manager,
            // which ties the pause's reconnect job to that profile.
            val credentials = backend.container.provideServerRepository().getConnectCredentials("de-fra", null, true, emptyList()).first()
            val profile = map.vpnManager.createProfile(
                VpnConnect(credentials.password, credentials.username, credentials.city, "", credentials.serverDomain, credentials.cityCode),
                "user@test.example"
            )
            waitFor("the catalogue on the map") { map.uiStateFlow.value.mapInformation.markers.size == 4 }
            // Saving the selected city is what lets the pause record it as the paused city, as
            // both pausedCity checks below expect.
            map.saveSelectedCity(credentials.city)

            map.onEvent(OnPauseClicked(PauseInterval.THIRTY_MINUTES))

            // Started services are pulled one at a time until the engine's service shows up;
            // first() throws if the queue runs out without one.
            val stop = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == CharonVpnService::class.java.name }
            assertEquals("org.strongswan.android.CharonVpnService.DISCONNECT", stop.action)
            assertEquals(credentials.city, map.uiStateFlow.value.mapInformation.pausedCity)
            assertEquals(ConnectionState.PAUSED, map.uiStateFlow.value.mapInformation.connectionState)
            val resume = WorkManager.getInstance(app).getWorkInfosForUniqueWork("VpnReconnectWorker").get().single()
            assertEquals(WorkInfo.State.ENQUEUED, resume.state)
            // THIRTY_MINUTES becomes an initial delay of 1,800,000 ms on the unique reconnect
            // work.
            assertEquals(TimeUnit.MINUTES.toMillis(30), resume.initialDelayMillis)
            val stored = backend.container.userPreferencesProvider.get() as UserPreferencesManager
            assertEquals(credentials.city, stored.getMapInformation().pausedCity)
            // WorkInfo does not expose the input data, so it is read from the stored work spec, on
            // the IO dispatcher because this is a database query.
            val input = withContext(Dispatchers.IO) { (WorkManager.getInstance(app) as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(resume.id.toString())!!.input }
            assertEquals(profile.uuid.toString(), input.getString("UUD_KEY"))
            assertEquals(credentials.password, input.getString("PASSWORD_KEY"))

            // choosing another city focuses it; the paused city keeps its paused marker
            val other = map.uiStateFlow.value.mapInformation.markers.first { it.city != credentials.city }
            // Selecting another city gives it the FOCUSED status, and the paused city's marker
            // keeps PAUSED.
            map.onEvent(SelectCity(other))
            val statuses = map.uiStateFlow.value.mapInformation.markers.associate { it.city to it.status }
            assertEquals(MapMarkerStatus.PAUSED, statuses[credentials.city])
            assertEquals(MapMarkerStatus.FOCUSED, statuses[other.city])
        }
    }
}
