/*
 * Exposes the stored appearance type from VPN preferences as a single-value flow read on the io
 * dispatcher.
 */
package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import app.factory.AppEnvironment
import dispatch.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class SettingsRepository @Inject constructor(
    private val preferencesManager: VpnPreferencesManager,
    environment: AppEnvironment,
    private val dispatcherProvider: DispatcherProvider,
    private val userPreferencesManager: UserPreferencesManager,
    private val settingsStore: AppEnvironment
) {

    /**
     * Each collection reads preferences again and emits once.
     */
    fun getUserSettings(): Flow<Any?> = flow {
        emit(preferencesManager.getAppearanceType())
    }.flowOn(dispatcherProvider.io)


}
