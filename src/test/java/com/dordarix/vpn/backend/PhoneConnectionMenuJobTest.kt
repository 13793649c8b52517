/*
 * Drives the phone map's connected header through clicks from the launcher: smart connect,
 * disconnect, reconnecting to the last city, a five-minute pause and Resume. The engine service is
 * run by hand with the intents the app starts, so the engine's state at each step comes from what
 * the app sent. Frankfurt is made unavailable first so smart connect lands on Amsterdam. It is
 * made available again before Resume, so that reconnecting to nl-ams shows the resume uses the
 * paused city and not a fresh pick.
 */
package com.dordarix.vpn.backend

import android.content.Intent
import android.net.NetworkCapabilities
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dordarix.vpn.ui.main.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowChoreographer
import org.strongswan.android.logic.CharonVpnService
import org.strongswan.android.logic.VpnStateService

/** The phone map's connected header, by clicks from the launcher: Disconnect, pause 5 minutes from the pause sheet, and Resume. */
@RunWith(RobolectricTestRunner::class)
class PhoneConnectionMenuJobTest {
    private val app = RuntimeEnvironment.getApplication()

    init {
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
    }

    /**
     * The engine's state belongs to the process, so every test ends with a disconnect run through
     * a built engine service, and the next test starts with no tunnel.
     */
    @After
    fun tearDown() {
        forgetWorkManager()
        Robolectric.buildService(CharonVpnService::class.java, Intent().setAction("org.strongswan.android.CharonVpnService.DISCONNECT")).create().startCommand(0, 1)
    }

    @Test
    fun theConnectedHeaderDisconnectsAndPausesForFiveMinutes() = runBlocking {
        AppBackend().use { backend ->
            backend.signIn()
            // frames come with the clock: the map's endless animations can't hold the looper
            ShadowChoreographer.setPaused(true)
            reportActiveNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            backend.server.setCityAvailable("de-fra", false) // smart connect picks Amsterdam; the resume below must not pick the fastest
            val main = launchMain() as MainActivity
            clickText(main, "Smart connect button text")
            TvRemote.engineStartsTheProfile(main)

            clickText(main, "Disconnect button text")
            // The first intent sent to the engine service must be the disconnect; it is then run
            // through a built service so the state becomes DISABLED.
            val stop = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == CharonVpnService::class.java.name }
            assertEquals("org.strongswan.android.CharonVpnService.DISCONNECT", stop.action)
            Robolectric.buildService(CharonVpnService::class.java, stop).create().startCommand(0, 1)
            assertEquals(VpnStateService.State.DISABLED, main.vpnService.state)

            // the header now offers the city connected last
            clickText(main, "Connect")
            // After "Connect" the engine has to start the profile again before the pause button
            // appears on the header.
            TvRemote.engineStartsTheProfile(main)
            clickText(main, "Pause icon button content description")
            clickText(main, "Pause 5 mins")
            val resume = WorkManager.getInstance(app).getWorkInfosForUniqueWork("VpnReconnectWorker").get().single()
            assertEquals(WorkInfo.State.ENQUEUED, resume.state)
            // "Pause 5 mins" becomes an initial delay of 300,000 ms on the unique reconnect job.
            assertEquals(TimeUnit.MINUTES.toMillis(5), resume.initialDelayMillis)

            // Resume on the paused header connects the paused city again
            backend.server.setCityAvailable("de-fra", true)
            // The next intent the app sent to the engine after the pause is run here, so the
            // engine handles what the pause sent before Resume is clicked.
            Robolectric.buildService(CharonVpnService::class.java, generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == CharonVpnService::class.java.name }).create().startCommand(0, 1)
            clickText(main, "Resume action")
            // Resume cancels the scheduled reconnect, so the job cannot fire later on top of the
            // manual reconnect.
            assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosForUniqueWork("VpnReconnectWorker").get().single().state)
            TvRemote.engineStartsTheProfile(main)
            // Even with Frankfurt available again, the last credentials issued are for nl-ams, the
            // city that was paused.
            assertEquals("nl-ams", backend.server.issuedCredentials().last().cityCode())
        }
    }
}
