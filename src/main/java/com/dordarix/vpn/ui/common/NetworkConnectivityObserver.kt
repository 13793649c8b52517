/*
 * Publishes, as a StateFlow, whether the device's default network currently has the internet
 * capability. On construction it registers a default-network callback, arranges to unregister it
 * when the application scope's Job completes, and launches an initial check on that scope. The
 * top-level publish functions let code outside the class push a fresh reading, an explicit value,
 * or false after a loss into the same flow.
 */
package com.dordarix.vpn.ui.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.dordarix.vpn.ui.util.orFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

suspend fun NetworkConnectivityObserver.publishCurrentConnectivity() {
    connectedState.emit(hasInternetCapability())
}

suspend fun NetworkConnectivityObserver.publishConnected(isConnected: Boolean) {
    connectedState.emit(isConnected)
}

suspend fun NetworkConnectivityObserver.publishLost() {
    connectedState.emit(false)
}

class NetworkConnectivityObserver(context: Context, applicationScope: CoroutineScope) {
    val scope: CoroutineScope = applicationScope
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Starts false, so collectors see disconnected until the launched initial check has run.
     */
    internal val connectedState = MutableStateFlow(false)
    val connectedFlow = connectedState.asStateFlow()

    private val networkCallback = NetworkCallbackListener(this)

    init {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)

        // 스코프 종료 시 콜백 해제.
        applicationScope.coroutineContext[Job]?.invokeOnCompletion {
            // Only reached when the application scope carries a Job; without one the callback
            // stays registered.
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            } catch (_: IllegalArgumentException) {
                // 이미 해제된 콜백.
            }
        }

        scope.launch { connectedState.emit(hasInternetCapability()) }
    }

    // 활성 네트워크의 인터넷 기능 여부.
    fun hasInternetCapability(): Boolean = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).orFalse()
}
