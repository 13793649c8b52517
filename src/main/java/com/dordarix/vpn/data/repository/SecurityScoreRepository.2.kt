/*
 * Reports security data: the stored API gateways as a flow, and a percentage score of enabled
 * features.
 */
package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import app.factory.AppEnvironment
import dispatch.DispatcherProvider
import feature.SecurityFeature
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class SecurityScoreRepository @Inject constructor(
    private val preferencesManager: VpnPreferencesManager,
    private val featureStore: AppEnvironment,
    private val dispatcherProvider: DispatcherProvider
) {

    fun getSecurityScoreInfo(): Flow<Any?> = flow {
        emit(preferencesManager.getApiGateways())
    }.flowOn(dispatcherProvider.io)

    /**
     * Integer percentage rounded down. Three of four enabled gives 300/4 = 75, two of three gives
     * 200/3 = 66, and an empty list returns 0 rather than dividing by zero.
     */
    fun calculateSecurityScore(features: List<SecurityFeature>): Int {
        val total = features.size
        val enabled = features.count { it.enabled }
        return if (total > 0) (enabled * 100) / total else 0
    }
}
