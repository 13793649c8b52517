/*
 * Hosts the TV user interface and keeps the map view model in step with the strongSwan VPN state
 * service. onCreate binds to that service through VpnServiceConnection, which fills vpnService.
 * The activity listens for state changes only between onStart and onStop. The started flag lets
 * whichever comes last, the binding or onStart, register the listener. Each state change goes
 * through updateConnectionState into view model calls. Profiles emitted by the map view model are
 * started through the strongSwan control activity, and a true registration state opens the web
 * socket while the activity is started.
 */
package pridanix.tv.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import androidx.compose.runtime.currentComposer
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

import pridanix.tv.ui.base.BaseTvViewModel

import com.dordarix.vpn.ui.features.map.MapFragment
import com.dordarix.vpn.ui.features.map.MapViewModel
import com.dordarix.vpn.ui.model.ConnectionState
import com.dordarix.vpn.ui.common.VpnUiState
import com.dordarix.vpn.ui.main.stop
import com.dordarix.vpn.ui.util.resolveCityLabel

import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcastRegistry
import androidx.core.content.ContextCompat as ReceiverCompat
import timber.log.Timber
import ui.compose.ComposeComponents
import receiver.PermissionReceiver

import kotlinx.coroutines.launch

import org.strongswan.android.logic.CharonVpnService
import org.strongswan.android.logic.VpnStateService
import org.strongswan.android.ui.VpnProfileControlActivity

class TvActivity : InjectableTvActivity(), VpnStateService.VpnStateListener {

    private val baseViewModel: BaseTvViewModel by viewModels()
    private val mapViewModel: MapViewModel by viewModels()
    
    @JvmField
    var vpnService: VpnStateService? = null
    var started = false
    private val serviceConnection = VpnServiceConnection(this)

    private val permissionReceiver = PermissionReceiver(2, this)
    private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) {
            Timber.tag("TvActivity")
            Timber.i("Notification permission denied")
        }
    }

    override fun stateChanged() { updateConnectionState() }

    /**
     * Throws while vpnService is null, that is before the binding connects or after it drops;
     * onStart and onStop check the field before calling this.
     */
    fun getVpnService(): VpnStateService = vpnService ?: throw UninitializedPropertyAccessException("lateinit property vpnService has not been initialized")

    fun disconnectVpn() {
        // When the service is already DISABLED there is nothing to tear down, so the view model is
        // moved to the disconnected state directly; otherwise the service is told to disconnect.
        if (getVpnService().state == VpnStateService.State.DISABLED) {
            mapViewModel.currentCity = ""
            mapViewModel.onDisconnected(ConnectionState.DISCONNECTED, true)
        } else {
            try {
                getVpnService().disconnect()
            } finally {
                mapViewModel.updateApiGateways()
            }
        }
    }

    fun updateConnectionState() {
        // The state is read once, so the city label and the chosen branch both use the same value.
        val s = getVpnService().state
        mapViewModel.vpnState = s
        val label = resolveCityLabel(getVpnService().profile, s, mapViewModel.lastConnectedServerCity)
        when (s) {
            VpnStateService.State.CONNECTED -> {
                mapViewModel.saveSelectedCity(label)
                mapViewModel.onConnectedToCity(ConnectionState.CONNECTED)
                mapViewModel.vpnUiStateHolder.setState(VpnUiState.CONNECTED)
                mapViewModel.refreshIpAddress()
            }
            VpnStateService.State.CONNECTING -> {
                mapViewModel.selectCity(label)
                mapViewModel.updateConnectionState(ConnectionState.CONNECTING)
            }
            // These transitional states change nothing in the view model.
            VpnStateService.State.DISCONNECTING, VpnStateService.State.TIMER_REACHED -> {}
            VpnStateService.State.DISABLED -> { 
                mapViewModel.vpnUiStateHolder.setState(VpnUiState.DISCONNECTED)
                mapViewModel.currentCity = ""
                // isPaused follows whether the charon service is still running, so a DISABLED
                // state while that service is alive is reported as paused.
                mapViewModel.onDisconnected(ConnectionState.DISCONNECTED, isPaused = CharonVpnService.isVpnServiceRunning) 
                mapViewModel.refreshIpAddress()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Initialize immersive system bars and edge-to-edge
        val isDarkTheme = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // Content draws behind the system bars; below, the bars get the light appearance, with
        // dark icons, only when the night mode flag is not set.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The cutout mode is applied only from API 30, as the check requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            window.attributes = attributes
        }

        // The controller picks its implementation by API level: 35 and up, 30 to 34, otherwise the base one.
        val edgeController = WindowInsetsControllerCompat(window, window.decorView)
        edgeController.isAppearanceLightStatusBars = !isDarkTheme
        edgeController.isAppearanceLightNavigationBars = !isDarkTheme

        // BIND_AUTO_CREATE creates the service if it is not running; the binder arrives in
        // VpnServiceConnection.onServiceConnected.
        bindService(Intent(applicationContext, VpnStateService::class.java), serviceConnection, BIND_AUTO_CREATE)

        lifecycleScope.launch {
            // CREATED keeps this collector running from onCreate until onDestroy, so profile
            // events are handled even while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mapViewModel.eventFlow.collect { profile ->
                    if (profile.username.isNotEmpty()) {
                        bindService(Intent(applicationContext, VpnStateService::class.java), serviceConnection, BIND_AUTO_CREATE)
                        startActivity(Intent(applicationContext, VpnProfileControlActivity::class.java).apply {
                            action = "org.strongswan.android.action.START_PROFILE"
                            // A missing user email becomes an empty string, and a profile without
                            // a uuid sends an empty id.
                            val localTarget = mapViewModel.networkMonitor.getUserEmail() ?: ""
                            putExtra("org.strongswan.android.VPN_PROFILE_ID", mapViewModel.vpnManager.createProfile(profile, localTarget).uuid?.toString() ?: "")
                        })
                    }
                }
            }
        }

        val registrationState = baseViewModel.isRegistered
        lifecycleScope.launch {
            // STARTED restarts this collection on every onStart and cancels it on onStop, which
            // matches the web socket stop in onStop.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                registrationState.collect { registered ->
                    Timber.tag("TvActivity")
                    Timber.i("TV Device Registration state: $registered")
                    // The socket is opened only when none exists, so repeated true values or
                    // restarts do not open a second one.
                    if (registered && baseViewModel.webSocketManager.webSocket == null) {
                        baseViewModel.webSocketManager.connect()
                    }
                }
            }
        }

        setContent {
            // The TV theme; its content is the app navigation (TvComposableSingletons.PRIMARY_CONTENT: AppNavigation()).
            ComposeComponents.TvTheme(false, currentComposer, 0)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        try {
            // The three steps share one try, so a failure in one skips the steps after it; the
            // exception is only logged.
            mapViewModel.resetMapState(); unbindService(serviceConnection); LocalBroadcastRegistry.getInstance(applicationContext).unregisterReceiver(permissionReceiver)
        } catch (e: Exception) { Timber.tag(MapFragment::class.simpleName ?: ""); Timber.e(e.message ?: "") }
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter("org.strongswan.android.VPN_PERMISSION_RESULT")
        // The receiver is registered on each onStart and unregistered in onStop, so it is live
        // only while the activity is started.
        ReceiverCompat.registerReceiver(this, permissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        // POST_NOTIFICATIONS is requested only from API 33 and only while notifications are off; a
        // denial is only logged.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        Timber.tag("TvActivity")
        Timber.i("BaseTvViewModel initialized: $baseViewModel")
        // If the service is already bound, the listener is registered and the state synced here;
        // otherwise onServiceConnected does both when it sees started set.
        started = true; if (vpnService != null) { getVpnService().registerListener(this); updateConnectionState() }
    }

    /**
     * Reverses onStart: receiver, web socket, started flag and listener. The null check covers a
     * service that never bound or has dropped.
     */
    override fun onStop() { super.onStop(); unregisterReceiver(permissionReceiver); baseViewModel.webSocketManager.stop(); started = false; if (vpnService != null) getVpnService().unregisterListener(this) }
}
