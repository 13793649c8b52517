/*
 * Refreshes the dynamic base URL in the background on the application-wide scope, so the work can
 * outlive the calling service; any exception is logged under the messaging service's tag rather
 * than thrown.
 */
package com.dordarix.vpn.ui.service

import android.content.Context
import com.dordarix.vpn.data.repository.DynamicBaseUrlRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class VpnDisconnectController(
    val context: Context,
    val repository: DynamicBaseUrlRepository,
    val applicationScope: CoroutineScope
) {
    fun updateApiGateways() {
        applicationScope.launch {
            try {
                repository.getAndSaveDynamicBaseUrl(getIp = true)
            } catch (e: Exception) {
                Timber.tag(DordaRixFirebaseMessagingService.TAG)
                Timber.e(e, "Exception in updateApiGateways")
            }
        }
    }
}
