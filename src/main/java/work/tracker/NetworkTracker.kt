/*
 * Keeps a NetworkState for the default network. readState answers on demand through
 * getActiveNetworkState. While tracking is on, a default-network callback re-reads that state
 * whenever capabilities change or the network is lost, and hands it to setState. startTracking
 * registers the callback and stopTracking unregisters it, each swallowing the exceptions
 * ConnectivityManager throws.
 */
package work.tracker

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * Tracks the default network through a ConnectivityManager callback.
 */
class NetworkTracker(context: Context, taskExecutor: TaskExecutor) :
    ConstraintTracker<NetworkState>(context, taskExecutor) {

    /**
     * Obtained through the tracker's appContext rather than the constructor's context parameter.
     */
    private val connectivityManager: ConnectivityManager =
        (appContext as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // The given network and capabilities are ignored. The whole active state is re-read, so
        // each update reflects the current default network.
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            setState(getActiveNetworkState(connectivityManager))
        }

        override fun onLost(network: Network) {
            setState(getActiveNetworkState(connectivityManager))
        }
    }

    override fun readState(): NetworkState = getActiveNetworkState(connectivityManager)

    override fun startTracking() {
        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            // Callback already registered; the state keeps coming from the first registration.
        } catch (e: SecurityException) {
            // Missing ACCESS_NETWORK_STATE: no updates, readState still answers.
        }
    }

    override fun stopTracking() {
        try {
            // Unregistering the same callback object that startTracking registered is what stops
            // further setState calls.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            // Callback was never registered.
        } catch (e: SecurityException) {
        }
    }
}
