package com.dordarix.vpn.ui

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.I
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.domain.model.settings.AppearanceType
import com.google.common.collect.ImmutableMap
import com.google.firebase.messaging.FirebaseMessaging
import app.factory.AppEnvironment
import java.security.Security
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.strongswan.android.data.DatabaseHelper
import org.strongswan.android.data.ManagedConfigurationService
import org.strongswan.android.logic.ManagedTrustedCertificateManager
import org.strongswan.android.logic.ManagedUserCertificateManager
import org.strongswan.android.security.LocalCertificateKeyStoreProvider
import resources.R
import app.theme.ThemedPreview

class VPNApp : Application(), androidx.lifecycle.f_2, androidx.work.a_2, U7.b_2 {
    private lateinit var preferencesManager: VpnPreferencesManager
    private lateinit var appCache: m1.a_2
    private lateinit var notificationHelper: AppEnvironment
    private var configurationService: ManagedConfigurationService? = null
    private var trustedCertificateManager: ManagedTrustedCertificateManager? = null
    private var userCertificateManager: ManagedUserCertificateManager? = null
    private var databaseHelper: DatabaseHelper? = null

    private var initialized = false
    private val appComponent =
        S7.f_2(androidx.compose.foundation.gestures.snapping.b_2(27, this))
    private val executor: ExecutorService = Executors.newFixedThreadPool(4)
    private val mainHandler: Handler = Handler.createAsync(Looper.getMainLooper())
    private val appCallback: O6.z_2 = O6.z_2(3, this)
    private val appScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)

 /**
  * Runs at construction, before onCreate, so the keystore provider and native library are already
  * in place when the certificate managers are built.
  */
 init {
     Security.addProvider(LocalCertificateKeyStoreProvider())
     System.loadLibrary("androidbridge")
 }

    override fun a(): Any = appComponent.a()


        /**
         * Every receiver registered here is unregistered in k; keep the two calls paired so no
         * receiver is registered twice or leaked.
         */
        override fun b(owner: androidx.lifecycle.s_2) {
        reloadManagedConfigurations()
        val filter = IntentFilter("android.intent.action.APPLICATION_RESTRICTIONS_CHANGED")
        registerReceiver(appCallback, filter)
    }


    private fun applyAppearanceMode() {
        val mode = preferencesManager.getAppearanceType()

        ThemedPreview.sharedState.value = mode

        when (mode) {
            AppearanceType.LIGHT -> h.n_2.m(1)
            AppearanceType.DARK -> h.n_2.m(2)
            AppearanceType.SYSTEM -> h.n_2.m(-1)
        }
    }

    private fun initDependencies() {
        if (!initialized) {
            initialized = true
            val component = (appComponent.a() as ComponentMarker) as AppContainer
            preferencesManager = component.preferenceStore.get() as VpnPreferencesManager
            appCache = m1.a_2(
                ImmutableMap.of(
                    component.authProvider,
                    component.billingProvider
                )
            )
            val context = component.application.context
            O2.a_2.s(context)
            notificationHelper = AppEnvironment(context, 4)
        }
        // super.onCreate is called from here, not from onCreate, so it runs after the fields are
        // set and runs again on every call, even though the setup above runs only once.
        super.onCreate()
    }


    private fun setupFirebaseCrashlytics() {
        // Plant the debug tree into the logging forest
        val debugTree: c9.c_2 = c9.a_2()
        if (debugTree === c9.d_2.a) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        val trees = c9.d_2.b
        // The entry is added and the array snapshot rebuilt under one lock, so c9.d_2.c always
        // reflects the full set.
        synchronized(trees) {
            trees.add(debugTree)
            c9.d_2.c = trees.toTypedArray()
        }
       a6.f_2.f(applicationContext)

        // Performance collection follows the user's opt-in
        val performance = a6.f_2.c().b(Q6.b_2::class.java) as Q6.b_2
        // Crash reporting below reads the same key with the same false default, so performance and
        // crash collection follow one opt-in.
        val pm: Boolean? = preferencesManager.sharedPreferences.getBoolean("IsHelpUsImprovedEnabled", false)
        synchronized(performance) {
            // When a6.f_2.c() throws IllegalStateException, performance settings are left
            // untouched.
            val firebaseReady = try {
                a6.f_2.c()
                true
            } catch (e: IllegalStateException) {
                false
            }
            if (firebaseReady) {
                if (performance.b.g()) {
                    val logger = Q6.b_2.d
                    if (logger.b) {
                        Log.i("FirebasePerformance", "Firebase Performance is permanently disabled")
                    }
                } else {
                    val configResolver = performance.b
                    if (!configResolver.g()) {
                        S6.c_2.v()
                        configResolver.c.g("isEnabled", pm == true)
                    }
                    performance.c = pm
                    if (pm == true) {
                        val logger = Q6.b_2.d
                        if (logger.b) {
                            Log.i("FirebasePerformance", "Firebase Performance is Enabled")
                        }
                    } else if (performance.c == false) {
                        val logger = Q6.b_2.d
                        if (logger.b) {
                            Log.i("FirebasePerformance", "Firebase Performance is Disabled")
                        }
                    }
                }
            }
        }

        // Crash reporting follows the user's opt-in
        val crashlytics = a6.f_2.c().b(j6.c_2::class.java) as j6.c_2?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        val isHelpUs = preferencesManager.sharedPreferences.getBoolean("IsHelpUsImprovedEnabled", false)
        val arbiter = crashlytics.a.b
        synchronized(arbiter) {
            // The opt-in is kept in memory and also persisted under
            // firebase_crashlytics_collection_enabled, so the value is still there after a
            // restart.
            arbiter.c = false
            arbiter.h = isHelpUs
            val editor: SharedPreferences.Editor = (arbiter.d as SharedPreferences).edit()
            editor.putBoolean("firebase_crashlytics_collection_enabled", isHelpUs)
            editor.apply()
            // b records which branch ran last, so each transition runs only once; repeated calls
            // with an unchanged result do nothing.
            synchronized(arbiter.f) {
                if (arbiter.f()) {
                    if (!arbiter.b) {
                        (arbiter.g as e5.g_2).c(null)
                        arbiter.b = true
                    }
                } else if (arbiter.b) {
                    arbiter.g = e5.g_2()
                    arbiter.b = false
                }
            }
        }

        // These must be set before the managers below are built, and instance is unreadable before
        // this point.
        appContext = applicationContext
        instance = this

        databaseHelper = DatabaseHelper(appContext)
        val service = ManagedConfigurationService(appContext)
        configurationService = service

        databaseHelper?.let {
            trustedCertificateManager =
                ManagedTrustedCertificateManager(
                    appContext ?: applicationContext,
                    executor,
                    mainHandler,
                    service,
                    it
                )
            userCertificateManager =
                ManagedUserCertificateManager(
                    appContext ?: applicationContext,
                    service,
                    it
                )
            I.u.t.a(this)
        }

    }

    override fun onCreate() {
        // Must run first: preferencesManager and notificationHelper are lateinit and read below,
        // so any earlier access throws.
        initDependencies()
        com.dordarix.vpn.ui.common.MapScreenState.sheetVisible =
            true
        // Besides collection settings, this also sets appContext, instance and the certificate
        // managers that reloadManagedConfigurations depends on.
        setupFirebaseCrashlytics()
        ThemedPreview.sharedState.value = preferencesManager.getAppearanceType()
        applyAppearanceMode()

        // Runs on the main thread for the life of the process. SupervisorJob keeps one failing
        // child from cancelling the whole scope.
        appScope.launch {
            preferencesManager.observeSettingsChanges().collect(
                androidx.compose.foundation.text.input.internal.a_2(5, this@VPNApp)
            )
        }

        val context = notificationHelper.context
        val notificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Created only when absent. Android keeps a channel's importance once it exists, so
        // changing IMPORTANCE_HIGH here leaves existing installs unaffected.
        if (notificationManager.getNotificationChannel("PushNotificationChannelId") == null) {
            val name = context.getString(R.string.dordarix_push_notifications)
            val channel = NotificationChannel(
                "PushNotificationChannelId",
                name,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }

        // Request the push token and listen for its completion
        val messaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(a6.f_2.c())
        }
        val tokenSource = e5.g_2()
        messaging.f.execute(A4.e_2(messaging, 3, tokenSource))
        val tokenTask = tokenSource.a
        tokenTask.b.c(e5.l_2(e5.h_2.a as Executor, a7.a_2(16) as e5.c_2))
        tokenTask.q()
    }

    override fun k(owner: androidx.lifecycle.s_2) {
        unregisterReceiver(appCallback)
    }

    private fun reloadManagedConfigurations() {
        // Until setupFirebaseCrashlytics has built the service and managers, every call below is
        // skipped by the null checks. The keys are copied first, so loading the configuration
        // cannot change the set handed to the callback.
        val purgeList: MutableSet<String> =
            HashSet(configurationService?.managedProfiles?.keys ?: emptySet())
        configurationService?.loadConfiguration()
        configurationService?.updateSettings()
        userCertificateManager?.update()
        trustedCertificateManager?.update(A4.e_2(this, 14, purgeList))
    }


    /**
     * Android does not call onTerminate on production devices, so appScope is normally never
     * cancelled.
     */
    override fun onTerminate() {
        super.onTerminate()
        appScope.cancel()
    }

    companion object {
        /**
         * Stays null until onCreate reaches setupFirebaseCrashlytics.
         */
        var appContext: Context? = null
            private set

        lateinit var instance: VPNApp
            private set
    }
}
