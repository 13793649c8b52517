/*
 * Hosts the phone interface of the VPN app. On creation it clears persisted connection fields when
 * the strongSwan charon service is not running, and hands television devices off to TvActivity.
 * Otherwise it builds the layout by hand and wires inset padding, a Compose snackbar host, back
 * handling and bottom-tab navigation. View-model flows are collected under repeatOnLifecycle, so
 * they pause when the activity drops below their lifecycle state and resume when it returns. It
 * binds to VpnStateService, and its stateChanged callback maps the service state into the shared
 * VpnUiStateHolder; onDestroy unbinds and detaches the external update manager's receiver,
 * observer and references.
 */
package com.dordarix.vpn.ui.main

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsSupplier
import pridanix.tv.ui.TvActivity
import com.dordarix.externalupdate.ui.update.ExternalUpdateManager
import com.dordarix.vpn.BuildConfig
import com.dordarix.vpn.R
import com.dordarix.vpn.data.preferences.ConnectionPreferencesManager
import com.dordarix.vpn.ui.common.VpnUiState
import com.dordarix.vpn.ui.common.VpnUiStateHolder
import com.dordarix.vpn.ui.features.bottomnav.CustomBottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import device.LeanbackDevice
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.activity.addCallback
import androidx.navigation.navOptions
import org.strongswan.android.logic.CharonVpnService
import org.strongswan.android.logic.VpnStateService
import com.dordarix.vpn.databinding.ActivityMainBinding
import timber.log.Timber
import update.InAppUpdateManager

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), VpnStateService.VpnStateListener {

    /**
     * Assigned in onCreate only after the television check, so on the TV path it stays
     * uninitialized and any read would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var connectionPreferencesManager: ConnectionPreferencesManager
    internal val viewModel: MainViewModel by viewModels()

    @Inject
    lateinit var inAppUpdateManager: InAppUpdateManager

    /**
     * Built on first access; the addOnDestinationChangedListener call in onCreate is that first
     * access, and it comes after setContentView has attached the layout holding the nav host.
     */
    private val navController by lazy(AlertsSupplier(7, this) as () -> NavController)

    @Inject
    lateinit var vpnUiStateHolder: VpnUiStateHolder
    /**
     * Never assigned in this class; every reader here checks ::vpnService.isInitialized first, so
     * calls made before it is set do nothing.
     */
    lateinit var vpnService: VpnStateService
    /**
     * Guards bindService in onCreate and the unbind in onDestroy; onDestroy resets it to false
     * whether or not the unbind succeeds.
     */
    var serviceBound = false
    internal val vpnServiceConnection = VpnServiceConnection(this)

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun disconnectVpn(activity: MainActivity) {
            val appContext = activity.applicationContext
            if (!CharonVpnService.isVpnServiceRunning) {
                val logger = Timber.Forest
                // Timber's tag applies only to the next log call on this thread, so it is set
                // again before each message.
                logger.tag("MainActivity")
                logger.i("CharonVpnService not running \u2014 skip disconnect request")
                return
            }

            val disconnectIntent = Intent(appContext, CharonVpnService::class.java).apply {
                action = "org.strongswan.android.CharonVpnService.DISCONNECT"
            }
            try {
                // Exceptions from startService, such as the IllegalStateException Android throws
                // for some background starts, are logged and not rethrown.
                appContext.startService(disconnectIntent)
            } catch (e: Exception) {
                val logger = Timber.Forest
                logger.tag("MainActivity")
                logger.e(e, "Failed to send disconnect intent")
            }
        }
    }

    // ─── Edge-to-Edge / System Bars ───────────────────────────────────────────

    private fun setupSystemBars() {
        // On API 35 and above it draws under the system bars and into display cutouts, and picks
        // bar icon colour from the night mode; older versions use enableEdgeToEdge instead. It is
        // called again from onResume and onNightModeChanged, so icon contrast follows a theme
        // switch.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            }
            WindowCompat.getInsetsController(window, window.decorView).apply {
                // Infix and binds tighter than ==, so this is (uiMode and mask) == YES. For
                // example, uiMode 0x21 masked with 0x30 gives 0x20, which is NIGHT_YES, so the
                // bars get light icons.
                val isDarkTheme = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                isAppearanceLightStatusBars = !isDarkTheme
                isAppearanceLightNavigationBars = !isDarkTheme
            }
            // Returning here keeps enableEdgeToEdge from overriding the appearance flags just set.
            return
        }
        enableEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSystemBars()

        // Clear stale VPN connection state if the service is not running.
        if (!CharonVpnService.isVpnServiceRunning) {
            // This is true if any of the three keys holds a non-empty value; the elvis covers
            // getString returning null. For example, City "" and PausedCity "" but COUNTRY
            // non-empty gives true, and all three are rewritten.
            val hasResidual = (connectionPreferencesManager.preferences.getString("City", "") ?: "").isNotEmpty() ||
                    (connectionPreferencesManager.preferences.getString("PausedCity", "") ?: "").isNotEmpty() ||
                    (connectionPreferencesManager.preferences.getString("COUNTRY", "") ?: "").isNotEmpty()
            if (hasResidual) {
                val logger = Timber.Forest
                logger.tag("MainActivity")
                logger.i("Clearing stale persisted VPN connection status")
                // The keys are set to "" rather than removed, matching the "" default the reads
                // above use; apply writes to disk asynchronously.
                val editor = connectionPreferencesManager.preferences.edit()
                editor.putString("City", "")
                editor.putString("PausedCity", "")
                editor.putString("COUNTRY", "")
                editor.apply()
            }
            // Without a running service the UI always starts disconnected
            vpnUiStateHolder.setState(VpnUiState.DISCONNECTED)
        }

        // Check if running on Android TV
        if (LeanbackDevice.isTelevision(applicationContext)) {
            // Launch full-screen TV activity instead of normal MainActivity
            val intent = Intent(this, TvActivity::class.java)
            // Finishing and returning skips all phone setup: no layout, no service binding and no
            // flow collectors on television devices.
            startActivity(intent)
            finish()
            return
        }

        // The layout is inflated with no parent and bound by hand. Each required view is looked
        // up, and a missing one throws a NullPointerException naming its resource id;
        // main_container is only checked for presence and is not passed to the binding.
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        val bottomNavigationView = rootView.findViewById<CustomBottomNavigationView>(R.id.bottom_navigation_view)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.bottom_navigation_view)}")
        val composeSnackbarHost = rootView.findViewById<ComposeView>(R.id.composeSnackbarHost)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.composeSnackbarHost)}")
        rootView.findViewById<FragmentContainerView>(R.id.main_container)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.main_container)}")
        binding = ActivityMainBinding(rootView as ConstraintLayout, bottomNavigationView, composeSnackbarHost)
        setContentView(rootView)

        // The padding is captured once so the listener always adds the inset to the original
        // value. For example, 8 plus a 48 bar inset gives 56, and a second insets dispatch still
        // gives 56 rather than 104.
        val initialBottomPadding = binding.bottomNavigationView.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigationView) { _v, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            _v.updatePadding(bottom = initialBottomPadding + systemInsets.bottom)
            // The insets are returned unconsumed, so the same values still reach other views.
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.composeSnackbarHost) { _v, insets ->
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            val navbars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the part of the keyboard that rises above the system bars is added. For
            // example, ime 900 and bars 48 give 852; with the keyboard hidden, 0 minus 48 is
            // coerced to 0.
            _v.setPadding(
                _v.paddingLeft,
                _v.paddingTop,
                _v.paddingRight,
                (ime.bottom - navbars.bottom).coerceAtLeast(0)
            )
            insets
        }

        // Lock phones and tablets to portrait
        if (!LeanbackDevice.isTelevision(this)) {
            // Always reached here, since television devices returned earlier.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Compose content for the snackbar overlay: a standard SnackbarHost with its own
        // remembered state, drawn in the same full-size Box as the content invoked below it.
        binding.composeSnackbarHost.setContent {
            MaterialTheme {
                CompositionLocalProvider(LocalContentColor provides contentColorFor(MaterialTheme.colorScheme.background)) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        SnackbarHost(hostState = remember { SnackbarHostState() }) { data ->
                            Snackbar(snackbarData = data)
                        }
                        // The update manager's snackbars (MainScreenLambda kind 1: UpdateSnackbarController and its host).
                        MainScreenLambda(this@MainActivity, 1).invoke(currentComposer, 0)
                    }
                }
            }
        }

        // Non-recursive fragment lifecycle callbacks for the top-level fragments
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentCallbacks(this), false)

        // Back pops the nav stack while there is an entry beneath the current one and finishes the
        // activity at the root. Passing this as owner ties the callback to the activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this) { if (navController.previousBackStackEntry != null) navController.popBackStack() else finish() }

        // Keys are nav-graph ids, also used as menu item ids; values are each graph's first
        // fragment, used to tell whether the tab is already showing.
        val navTabMap = mapOf(
            R.id.map_graph to R.id.map_fragment,
            R.id.statistics_graph to R.id.statisticsFragment,
            R.id.profile_graph to R.id.profileFragment,
            R.id.settings_graph to R.id.settingsFragment
        )

        // Setup bottom navigation

        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            // A tab opens its graph over the map's start page, keeping one copy and each tab's saved state; the
            // tab already shown (also when the destination listener selects it) is not opened again.
            navTabMap.containsKey(item.itemId).also { if (it && navController.currentDestination?.id != navTabMap[item.itemId]) navController.navigate(item.itemId, null, navOptions { popUpTo(navController.graph.findStartDestination().id) { saveState = true }; launchSingleTop = true; restoreState = true }) }
        }

        navController.addOnDestinationChangedListener(
            BottomNavListener(
                navTabMap,
                this
            )
        )

        // Observe view model flows while the activity is at least started

        lifecycleScope.launch {
            // The collection is cancelled when the activity stops and started again on the next
            // start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationEvents.collect { event ->
                    when (event) {
                        NavigationEvent.NavigateToAuth -> {
                        }

                        NavigationEvent.RestartApp -> {

                        }

                        is MainUiEvent.NavigateToServer -> {

                        }

                        is MainUiEvent.NavigateToServerWithId -> {

                        }

                        is MainUiEvent.NavigateToSpecificServer -> {

                        }

                        NavigationEvent.NavigateToAllServices -> {
                        }

                        else -> null
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null emissions are ignored; only a non-null event reaches the when.
                viewModel.pendingNavigationEvent.collect { eventEvent ->
                    eventEvent?.let { navEvent ->
                        when (navEvent) {
                            NavigationEvent.NavigateToSubscription -> {

                            }

                            NavigationEvent.NavigateToAuth -> {

                            }

                            is MainUiEvent.NavigateToServer -> {

                            }

                            is MainUiEvent.NavigateToServerWithId -> {

                            }

                            is MainUiEvent.NavigateToSpecificServer -> {

                            }

                            NavigationEvent.NavigateToAllServices -> {

                            }

                            NavigationEvent.RestartApp -> {

                            }

                            NavigationEvent.NavigateToSupport -> {

                            }

                            NavigationEvent.NavigateToReferrals -> {

                            }

                            NavigationEvent.NavigateToNodeManagement -> {

                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.settings.collect { settings ->

                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The checks run in this order: externalControl always shows the
                // controlled-version dialog; forceUpdate applies only when lastBuild exceeds
                // VERSION_CODE; otherwise appMessage decides. For example, forceUpdate with
                // lastBuild 120 and VERSION_CODE 125 falls through to appMessage, where AUTO shows
                // nothing and any value other than NONE or AUTO shows a message dialog.
                viewModel.appConfig.collect { lines ->
                    if (lines.externalControl) {
                        UpdateApp(context = this@MainActivity).showControlledVersionDialog(
                            lines.lastBuild,
                            lines.lastVersion
                        )
                    } else if (lines.forceUpdate && lines.lastBuild > BuildConfig.VERSION_CODE) {
                        UpdateApp(context = this@MainActivity).showUpdateDialog(
                            lines.lastBuild,
                            lines.lastVersion,
                            lines.appHyperLink
                        )
                    } else {
                        when (lines.appMessage) {
                            AppMessage.NONE -> {

                            }

                            AppMessage.AUTO -> {
                                if (lines.lastBuild > BuildConfig.VERSION_CODE) {
                                    UpdateApp(context = this@MainActivity).showUpdateDialog(
                                        lines.lastBuild,
                                        lines.lastVersion,
                                        lines.appHyperLink
                                    )
                                }
                            }

                            else -> {
                                UpdateApp(context = this@MainActivity).showMessageDialog(lines.appMessage)
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sections.collect { sections ->

                }
            }
        }

        // The engine side, as TvActivity joins it: connect credentials start the profile, the
        // account socket follows the registration, a data-centre update (maintenance) drops the tunnel.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.CREATED) { viewModel.connectRequestsFlow.collect(MainEventCollector(this, this@MainActivity, 4)) } }
        // Unlike the connect and update request collectors on either side, which run from CREATED
        // and so keep going while the activity is stopped, this one stops below STARTED.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.isRegistered.collect(MainEventCollector(this, this@MainActivity, 2)) } }
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.CREATED) { viewModel.updateRequestsFlow.collect(MainEventCollector(this, this@MainActivity, 3)) } }

        // Start bind vpn services
        if (!serviceBound) {
            // BIND_AUTO_CREATE creates the service if it is not already running, for as long as
            // the binding lasts.
            bindService(
                Intent(applicationContext, VpnStateService::class.java),
                vpnServiceConnection,
                Context.BIND_AUTO_CREATE
            )
        }

        // Register the in-app update manager with this activity
        (inAppUpdateManager as ExternalUpdateManager).attach(this)

        // Handle any deep link that started the activity directly
        intent?.dataString?.let { data ->
            com.dordarix.vpn.ui.common.ObserverRegistry.observers.toList().forEach { @Suppress("UNCHECKED_CAST") (it as (String) -> Unit).invoke(data) }
        }
    }

    override fun onDestroy() {
        // The listener is removed before unbinding. runCatching keeps a failing unbind, such as
        // IllegalArgumentException for a connection that is not registered, from cutting short the
        // rest of onDestroy.
        if (serviceBound) {
            runCatching {
                if (::vpnService.isInitialized) {
                    vpnService.unregisterListener(this)
                }
                unbindService(vpnServiceConnection)
            }
            serviceBound = false
        }
        // The update manager is released after super. The receiver is unregistered through the
        // manager's stored activity, and its field is cleared only when that activity is non-null.
        // The activity is cleared last because the steps before it read it.
        super.onDestroy()
        // Release the update manager's download receiver, lifecycle observer and activity references
        val updateManager = inAppUpdateManager as ExternalUpdateManager
        val receiver = updateManager.downloadReceiver
        if (receiver != null) {
            val context = updateManager.activity
            if (context != null) {
                try {
                    context.unregisterReceiver(receiver)
                    val logger = Timber.Forest
                    logger.tag("ExternalUpdateManager")
                    logger.d("Unregistered download receiver")
                } catch (e: Exception) {
                    val logger = Timber.Forest
                    logger.tag("ExternalUpdateManager")
                    logger.w(e, "Failed to unregister download receiver")
                }
                updateManager.downloadReceiver = null
            }
        }
        val observer = updateManager.lifecycleObserver
        if (observer != null) {
            try {
                updateManager.activity?.lifecycle?.removeObserver(observer)
            } catch (e: Exception) {
                val logger = Timber.Forest
                logger.tag("ExternalUpdateManager")
                logger.w(e, "Failed removing lifecycle observer")
            }
            updateManager.lifecycleObserver = null
        }
        updateManager.activityLauncher = null
        updateManager.activity = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only intents carrying data are dispatched. toList() iterates over a copy, so observers
        // that add or remove themselves during dispatch do not disturb the loop. super.onNewIntent
        // does not replace getIntent(), so intent elsewhere still returns the launching one.
        intent.dataString?.let { data ->
            com.dordarix.vpn.ui.common.ObserverRegistry.observers.toList().forEach { @Suppress("UNCHECKED_CAST") (it as (String) -> Unit).invoke(data) }
        }
    }

    override fun onNightModeChanged(mode: Int) {
        super.onNightModeChanged(mode)
        // A night-mode change alters which bar icon colours setupSystemBars picks.
        setupSystemBars()
    }


    override fun onResume() {
        super.onResume()
        setupSystemBars()
        // Runs on every resume, after the bars are reapplied.
        viewModel.checkUserState()
        // Accessing the property fails fast if the update manager was not injected
        inAppUpdateManager
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when the activity only goes to the background.
        viewModel.monitor.stop()
    }

    override fun stateChanged() {
        // VpnStateListener callback; it recomputes the whole UI state from the service rather than
        // using any argument.
        updateVpnUiState()
    }

    fun updateVpnUiState() {
        // Does nothing until the bound service has been assigned.
        if (!::vpnService.isInitialized) return
        val state = vpnService.state
        vpnUiStateHolder.setState(
            when {
                // Paused takes precedence over the reported connection state
                vpnService.isPaused -> VpnUiState.PAUSED

                // Any state other than CONNECTED or CONNECTING shows as DISCONNECTED. For example,
                // isPaused true with state CONNECTED yields PAUSED, because the paused check comes
                // first.
                state == VpnStateService.State.CONNECTED -> VpnUiState.CONNECTED
                state == VpnStateService.State.CONNECTING -> VpnUiState.CONNECTING

                else -> VpnUiState.DISCONNECTED
            }
        )
    }
}
