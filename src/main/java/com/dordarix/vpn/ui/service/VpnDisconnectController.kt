package com.dordarix.vpn.ui.service

import android.content.Context
import com.dordarix.vpn.data.repository.DynamicBaseUrlRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger

class VpnDisconnectController(
    val context: Context,
    val repository: DynamicBaseUrlRepository,
    val applicationScope: CoroutineScope
) {
    /**
     * Launched on the application scope so the refresh outlives the messaging callback.
     * isForceUpdate requests a fresh fetch, and failures are only logged.
     */
    fun updateApiGateways() {
        applicationScope.launch {
            try {
                repository.getAndSaveDynamicBaseUrl(isForceUpdate = true)
            } catch (e: Exception) {
                Logger.tag(DordaRixFirebaseMessagingService.TAG)
                Logger.error(e, "Exception in updateApiGateways")
            }
        }
    }
}
