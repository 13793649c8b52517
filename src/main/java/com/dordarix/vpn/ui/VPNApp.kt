/*
 * Application class that prepares the process at startup. It pulls the preference store and worker
 * factories from the generated dependency component, and starts Firebase logging with crash and
 * performance collection that follow the user's opt-in. It also applies the night mode and creates
 * the push notification channel. It builds the strongSwan database, the managed-configuration
 * service and both certificate managers, then observes the process lifecycle. On each foreground
 * start it reloads managed configurations and listens for restriction changes until the process
 * goes to the background.
 */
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
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.internal.GeneratedComponentManager
import dagger.internal.Preconditions
import timber.log.Timber
import workfactory.DelegatingWorkerFactory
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

class VPNApp : Application(), DefaultLifecycleObserver, Configuration.Provider, GeneratedComponentManager<Any> {
    /**
     * These fields are set in initDependencies; reading them before onCreate has called it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferencesManager: VpnPreferencesManager
    private lateinit var appCache: DelegatingWorkerFactory
    private lateinit var notificationHelper: AppEnvironment
    /**
     * This field and both certificate managers stay null until setupFirebaseCrashlytics builds
     * them; the lifecycle observer that triggers reloads is added only after that.
     */
    private var configurationService: ManagedConfigurationService? = null
    /** The managed-configuration service as the profile-change broadcast reads it. */
    val managedConfigService: ManagedConfigurationService?
        get() = configurationService
    private var trustedCertificateManager: ManagedTrustedCertificateManager? = null
    private var userCertificateManager: ManagedUserCertificateManager? = null
    var databaseHelper: DatabaseHelper? = null
        private set

    /**
     * Guards initDependencies so the component's bindings are read only once.
     */
    private var initialized = false
    /**
     * Builds the generated component on first request from fixed constructor arguments;
     * generatedComponent and initDependencies both read it through this manager.
     */
    private val appComponent =
        ApplicationComponentManager { AppContainer(app.barcode.AnalyticsSource(0), AppEnvironment(this, 0), settings.SettingsHelper(0), app.barcode.MappingHelper(0), app.barcode.TrialMapper()) }
    /**
     * Four worker threads, handed to the trusted-certificate manager.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(4)
    /**
     * An asynchronous handler on the main looper, so its messages are not held back by display
     * sync barriers.
     */
    private val mainHandler: Handler = Handler.createAsync(Looper.getMainLooper())
    private val appCallback: android.content.BroadcastReceiver = object : android.content.BroadcastReceiver() {
        // A changed managed (MDM) configuration is reloaded at once.
        override fun onReceive(context: Context, intent: android.content.Intent) = reloadManagedConfigurations()
    }
    /**
     * Main-thread scope; its SupervisorJob keeps one failing child from cancelling the others.
     */
    private val appScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)

 /**
  * Runs at construction, before onCreate: it registers the local key-store provider with
  * java.security and loads the native bridge library, and loadLibrary throws UnsatisfiedLinkError
  * if the library cannot be found.
  */
 init {
     Security.addProvider(LocalCertificateKeyStoreProvider())
     System.loadLibrary("androidbridge")
 }

    override fun generatedComponent(): Any = appComponent.generatedComponent()

    /**
     * WorkManager builds workers through the factories the container registers.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(appCache).build()


        /**
         * Runs each time the process comes to the foreground: a fresh reload picks up changes made
         * while in the background, and the receiver then catches later ones until onStop.
         */
        override fun onStart(owner: LifecycleOwner) {
        reloadManagedConfigurations()
        val filter = IntentFilter("android.intent.action.APPLICATION_RESTRICTIONS_CHANGED")
        registerReceiver(appCallback, filter)
    }


    /**
     * Publishes the stored appearance to the shared preview state and maps it onto AppCompat night
     * modes: 1 is MODE_NIGHT_NO, 2 is MODE_NIGHT_YES and -1 is MODE_NIGHT_FOLLOW_SYSTEM.
     */
    private fun applyAppearanceMode() {
        val mode = preferencesManager.getAppearanceType()

        ThemedPreview.sharedState.value = mode

        when (mode) {
            AppearanceType.LIGHT -> AppCompatDelegate.setDefaultNightMode(1)
            AppearanceType.DARK -> AppCompatDelegate.setDefaultNightMode(2)
            AppearanceType.SYSTEM -> AppCompatDelegate.setDefaultNightMode(-1)
        }
    }

    /**
     * Reads the component's bindings on the first call only, but calls Application.onCreate on
     * every call, because onCreate does not call super itself.
     */
    private fun initDependencies() {
        if (!initialized) {
            initialized = true
            val component = (appComponent.generatedComponent() as ComponentMarker) as AppContainer
            preferencesManager = component.preferenceStore.get() as VpnPreferencesManager
            // Keys are worker class names, each mapped to the provider that builds that worker.
            appCache = DelegatingWorkerFactory(
                ImmutableMap.of(
                    "com.dordarix.vpn.workers.worker.SendFirebaseTokenWorkManager", component.bindingProvider1 as javax.inject.Provider<workfactory.ChildWorkerFactory>,
                    "com.dordarix.vpn.workers.worker.VpnReconnectWorker", component.bindingProvider14 as javax.inject.Provider<workfactory.ChildWorkerFactory>
                )
            )
            val context = component.application.context
            // Throws IllegalStateException with this message when the component gives no context.
            checkNotNull(context) { "Cannot return null from a non-@Nullable @Provides method" }
            notificationHelper = AppEnvironment(context!!, 4)
        }
        super<Application>.onCreate()
    }


    /**
     * Besides Firebase setup, this sets the static appContext and instance and builds the VPN
     * database, configuration service and certificate managers. Both collection switches read the
     * same key, which defaults to off.
     */
    private fun setupFirebaseCrashlytics() {
        // Plant the debug tree into the logging forest
        Timber.plant(Timber.DebugTree())
       FirebaseApp.initializeApp(applicationContext)

        // Performance collection follows the user's opt-in
        val performance = FirebaseApp.getInstance().get(FirebasePerformance::class.java) as FirebasePerformance
        val pm: Boolean? = preferencesManager.preferences.getBoolean("IsHelpUsImprovedEnabled", false)
        // Skipped (settings untouched) while Firebase is not initialised or performance collection is
        // permanently disabled; otherwise stored and logged.
        performance.setPerformanceCollectionEnabled(pm)

        // Crash reporting follows the user's opt-in
        val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) as FirebaseCrashlytics?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        val isHelpUs = preferencesManager.preferences.getBoolean("IsHelpUsImprovedEnabled", false)
        crashlytics.setCrashlyticsCollectionEnabled(isHelpUs)

        // Set before the database and managers are built, since they are given appContext.
        appContext = applicationContext
        instance = this

        databaseHelper = DatabaseHelper(appContext)
        val service = ManagedConfigurationService(appContext)
        configurationService = service

        // Both managers share the service and the database; the observer is added last so that
        // onStart's reload finds them in place.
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
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }

    }

    /**
     * The order here matters: initDependencies comes first because every later step reads
     * preferencesManager or notificationHelper.
     */
    override fun onCreate() {
        initDependencies()
        com.dordarix.vpn.ui.common.MapScreenState.sheetVisible =
            true
        setupFirebaseCrashlytics()
        ThemedPreview.sharedState.value = preferencesManager.getAppearanceType()
        applyAppearanceMode()

        // Collects for the lifetime of appScope, so each emitted settings change reapplies the
        // appearance without a restart.
        appScope.launch {
            preferencesManager.observeSettingsChanges().collect {
                applyAppearanceMode()
                // Crash and performance collection follow the "help us improve" switch at once.
                val isHelpUs = preferencesManager.preferences.getBoolean("IsHelpUsImprovedEnabled", false)
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(isHelpUs)
                FirebasePerformance.getInstance().setPerformanceCollectionEnabled(isHelpUs)
            }
        }

        val context = notificationHelper.context!!
        val notificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created only when no channel with this id exists yet.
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
            FirebaseMessaging.getInstance()
        }
        val tokenTask = messaging.token
        // The listener only logs whether the request succeeded; the token value itself is not read
        // here.
        tokenTask.addOnCompleteListener(OnCompleteListener<String> { task ->
            Timber.tag("VPNApp").d(if (task.isSuccessful) "FCM token received" else "Fetching FCM registration token failed")
        })
    }

    /**
     * Pairs with the registration in onStart, so restriction broadcasts are handled only while the
     * process is in the foreground.
     */
    override fun onStop(owner: LifecycleOwner) {
        unregisterReceiver(appCallback)
    }

    /**
     * Snapshots the managed profile ids before reloading, so the set holds the ids present
     * beforehand, and passes it with the trusted-certificate manager to the runnable. Each step is
     * skipped while its service is still null.
     */
    private fun reloadManagedConfigurations() {
        // Copied into a new set, so the reload that follows cannot change it.
        val purgeList: MutableSet<String> =
            HashSet(configurationService?.managedProfiles?.keys ?: emptySet())
        configurationService?.loadConfiguration()
        configurationService?.updateSettings()
        userCertificateManager?.update()
        trustedCertificateManager?.let { ManagedTrustedCertificateManager.a(it, app.dispatch.DispatchRunnable(this, 14, purgeList)) }
    }


    /**
     * Cancelling appScope stops the settings collector started in onCreate.
     */
    override fun onTerminate() {
        super.onTerminate()
        appScope.cancel()
    }

    /**
     * Static handles set in setupFirebaseCrashlytics: appContext reads null before then, and
     * reading instance throws.
     */
    companion object {
        var appContext: Context? = null
            private set

        lateinit var instance: VPNApp
            private set
    }
}
