package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.ui.VpnWebServiceFactory
import dispatch.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import mapinfo.MapStore
import store.UserInfoStore

class UserRepository @Inject constructor(
    private val vpnWebServiceFactory: VpnWebServiceFactory,
    internal val preferencesManager: VpnPreferencesManager,
    internal val userInfoStore: UserInfoStore,
    internal val userPreferencesManager: UserPreferencesManager,
    internal val mapStore: MapStore,
    private val dispatcherProvider: DispatcherProvider,
) {
    private val api by lazy {
        vpnWebServiceFactory.buildService(UserApi::class.java)
    }

    /**
     * getOrThrow turns a failed Result into an exception thrown from this flow, so collectors
     * never receive Result.failure.
     */
    fun getUserInformation(): Flow<Result<Unit>> = flow {
        apiCallFlow { api.getUserInformation() }
            .map { it.getOrThrow() }
            .collect { response ->
                if (response.isAuth == false) {
                    // Only an explicit false clears stored auth and user data; a null isAuth
                    // leaves them as they are.
                    preferencesManager.clearAuth()
                    userPreferencesManager.clearAllData()
                }

                // Written on every response, including right after the clear above.
                userInfoStore.trialEnabled = response.isTrialEnabled

                emit(Result.success(Unit))
            }
    }.flowOn(dispatcherProvider.io)

    fun getMapInformation(): Flow<Result<SimpleServerResponse>> = flow {
        apiCallFlow { api.getMapInformation() }
            .map { it.getOrThrow() }
            .collect { response ->
                mapStore.mapInfoHash = response.mapInfoHash
                mapStore.serverHash = response.serverHash
                // Hashes are stored before emitting, so a collector reading mapStore already sees
                // the new values.
                emit(Result.success(response))
            }
    }.flowOn(dispatcherProvider.io)

    /**
     * Also writes serverHash, overwriting the value stored by getMapInformation.
     */
    fun getMyState(): Flow<Result<SimpleServerResponse>> = flow {
        apiCallFlow { api.getMyState() }
            .map { it.getOrThrow() }
            .collect { response ->
                mapStore.serverHash = response.serverHash
                mapStore.plansHash = response.plansHash
                emit(Result.success(response))
            }
    }.flowOn(dispatcherProvider.io)
}
