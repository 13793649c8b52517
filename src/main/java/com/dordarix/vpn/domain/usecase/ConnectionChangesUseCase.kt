/*
 * Pairs the latest stored map information with the registration flag and emits a pair only when it
 * differs from the one before.
 */
package com.dordarix.vpn.domain.usecase

import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.domain.model.MapInformationDomain
import app.factory.AppEnvironment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 连接状态变化用例
 */
class ConnectionChangesUseCase(
    val userPreferences: UserPreferencesManager,
    val connectionObserver: AppEnvironment
) {

    /**
     * 观察地图信息 + 注册状态组合（去重）
     */
    fun observeConnectionChanges(): Flow<Pair<MapInformationDomain, Boolean>> {
        val mapInfoFlow = userPreferences.observeMapInformation()
        val registeredFlow = userPreferences.observeIsRegistered()

        // combine emits nothing until both flows have emitted once, then emits on a change in
        // either. distinctUntilChanged drops a pair equal to the previous one.
        return combine(mapInfoFlow, registeredFlow) { mapInfo, isRegistered ->
            mapInfo to isRegistered
        }.distinctUntilChanged()
    }
}
