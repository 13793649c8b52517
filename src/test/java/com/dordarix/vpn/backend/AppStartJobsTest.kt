package com.dordarix.vpn.backend

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.ui.VPNApp
import com.dordarix.vpn.workers.worker.VpnReconnectWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.strongswan.android.logic.CharonVpnService
import workfactory.DelegatingWorkerFactory

/** VPNApp's start, push-token registration and the resume worker, through WorkManager. */
@RunWith(RobolectricTestRunner::class)
class AppStartJobsTest {
    private val app = RuntimeEnvironment.getApplication() as VPNApp

    init {
        // WorkManager runs work in the app's own process only: name it as Android does, after the package.
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
    }

    @After
    fun dropWorkManager() = forgetWorkManager() // each test's app gets its own

    @Test
    fun startSetsUpChannelAppearanceSettingsObserverAndWorkers() {
        val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("PushNotificationChannelId")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        assertTrue(app.workManagerConfiguration.workerFactory is DelegatingWorkerFactory)
        assertNotNull(app.databaseHelper)

        shadowOf(Looper.getMainLooper()).idle() // the observer starts on the main thread
        VpnPreferencesManager(app).preferences.edit().putInt(VpnPreferencesManager.APPEARANCE_TYPE, 2).commit()
        waitFor("the appearance to follow the setting") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
    }

    @Test
    fun aNewPushTokenIsRegisteredThroughTheDelegatingWorker() = runBlocking {
        AppBackend().use { backend ->
            backend.signIn()
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val online = reportActiveNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
                NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
                NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            backend.container.appEnvironment.enqueueTokenWorker("fcm-token-1")
            waitFor("WorkManager to watch the network") { shadowOf(connectivity).networkCallbacks.isNotEmpty() }
            // the device reports its network to whoever watches it
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, online) }
            waitFor("the token to reach the backend") { backend.server.pushRegistrations().isNotEmpty() }
            assertEquals("fcm-token-1", backend.server.pushRegistrations().single().token())
        }
    }

    @Test
    fun theResumeWorkerRestartsTheTunnelWithTheStoredProfile() {
        val request = OneTimeWorkRequest.Builder(VpnReconnectWorker::class.java)
            .setInputData(Data.Builder().putString("UUD_KEY", "profile-1").putString("PASSWORD_KEY", "secret").build())
            .build()
        WorkManager.getInstance(app).enqueue(request)
        var started: android.content.Intent? = null
        waitFor("the engine to be started") {
            generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == CharonVpnService::class.java.name }
                ?.also { started = it } != null
        }
        assertEquals("profile-1", started!!.getStringExtra("_uuid"))
        assertTrue(started!!.getBooleanExtra("retry", false))
    }
}
