/*
 * Reads the active network from ConnectivityManager once and packs connection, validation,
 * metering and non-roaming flags into a NetworkState snapshot, with a private helper supplying
 * validation.
 */
package work.tracker

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Logger
import androidx.work.impl.constraints.NetworkState

val TAG = Logger.tagWithPrefix("NetworkStateTracker")
fun getActiveNetworkState(connectivityManager: ConnectivityManager): NetworkState {
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    val isConnected = if (activeNetworkInfo != null) activeNetworkInfo.isConnected() else false
    val isValidated: Boolean = getValidatedState(connectivityManager)
    val isMetered: Boolean = connectivityManager.isActiveNetworkMetered()
    // With no active network info this is false, so the network is not treated as non-roaming.
    val isNotRoaming =
        activeNetworkInfo?.let { it.isRoaming.not() } ?: false
    return NetworkState(
        isConnected,
        isValidated,
        isMetered,
        isNotRoaming,
    )
}

private fun getValidatedState(connectivityManager: ConnectivityManager): Boolean {
    // A SecurityException from the capability lookup is logged and reported as not validated;
    // missing capabilities also give false.
    return try {
        val network = connectivityManager.getActiveNetwork()
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
    } catch (e: SecurityException) {
        Logger.get().error(TAG, "Unable to validate active network", e)
        false
    }
}
