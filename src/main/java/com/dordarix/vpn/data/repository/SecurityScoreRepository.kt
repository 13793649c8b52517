/*
 * Builds a checklist of seven security items from stored preferences and the app environment, and
 * turns such a list into a percentage score. getSecurityScoreInfo emits the list once, and
 * calculateSecurityScore scores the share of items whose data flag is true.
 */
package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.domain.model.SecurityScoreItem
import com.dordarix.vpn.domain.model.SecurityScoreName
import app.factory.AppEnvironment
import dispatch.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class SecurityScoreRepository @Inject constructor(
    val preferencesManager: VpnPreferencesManager,
    val featureStore: AppEnvironment,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * The result is the percentage of enabled items, using integer division that rounds down. An
     * empty list returns 0 instead of dividing by zero.
     */
    fun calculateSecurityScore(features: List<SecurityScoreItem>): Int {
        val total = features.size
        val enabled = features.count { it.data }
        // Multiplying before dividing keeps precision. For example, 3 of 7 enabled gives 300 / 7 =
        // 42, while 3 / 7 * 100 would give 0.
        return if (total > 0) (enabled * 100) / total else 0
    }
}

/**
 * Flags are read when the flow is collected, not when it is created, so each collection sees the
 * current preferences. The flow emits exactly one list and then completes.
 */
internal fun SecurityScoreRepository.getSecurityScoreInfo(): Flow<List<SecurityScoreItem>> = flow {
    val data = listOf(
        SecurityScoreItem(
            config = SecurityScoreName.CONNECT_TO_VPN,
            data = preferencesManager.preferences.getBoolean("IsVpnConnected", false)
        ),
        SecurityScoreItem(
            config = SecurityScoreName.TURN_ON_AUTO_CONNECT,
            data = preferencesManager.isAutoConnectEnabled()
        ),
        SecurityScoreItem(
            config = SecurityScoreName.TURN_ON_DARK_WEB_MONITOR,
            data = preferencesManager.isDarkWebMonitorActive()
        ),
        SecurityScoreItem(
            config = SecurityScoreName.SET_UP_MULTI_FACTOR_AUTH,
            data = preferencesManager.isMFAActive()
        ),
        SecurityScoreItem(
            config = SecurityScoreName.UPDATE_THE_APP,
            data = false
        ),
        SecurityScoreItem(
            config = SecurityScoreName.TURN_ON_PUSH_NOTIFICATIONS,
            data = featureStore.canPostNotifications()
        ),
        SecurityScoreItem(
            config = SecurityScoreName.SECURE_MORE_DEVICES,
            data = preferencesManager.preferences.getBoolean("IsSecureMoreDevicesActive", false)
        )
    )
    emit(data)
}
