package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.webservice.VpnWebService
import com.dordarix.vpn.domain.model.MapInformationDomain
import com.dordarix.vpn.domain.model.user.MyStateDomain
import com.dordarix.vpn.domain.model.user.UserInformationDomain
import com.dordarix.vpn.ui.HttpClientFactory
import com.dordarix.vpn.ui.VpnWebServiceFactory
import dispatch.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.ui.util2.EncryptedPreferences as MapStore
import store.UserInfoStore

class UserRepository @Inject constructor(
    internal val vpnWebServiceFactory: HttpClientFactory,
    internal val preferencesManager: VpnPreferencesManager,
    internal val userInfoStore: UserInfoStore,
    @JvmField internal val userPreferencesManager: UserPreferencesManager,
    internal val mapStore: MapStore,
    private val dispatcherProvider: DispatcherProvider,
) {
    /** Built on first use, on the default gateway (the base-url interceptor points it at the current one). */
    internal val webService: VpnWebService by lazy {
        vpnWebServiceFactory.createClient(VpnWebServiceFactory.DEFAULT_BASE_URL).create(VpnWebService::class.java)
    }

    /**
     * The user's profile as collectUserInformation builds it from the stored preferences.
     */
    fun getUserInformation(): Flow<UserInformationDomain> = flow {
        collectUserInformation(this)
    }.flowOn(dispatcherProvider.io)

    /**
     * The flag MapInformationPairCollector pairs with each map, read per map; MapStateCollector
     * stores it as isRegistered (written from those callers; guess).
     */
    val lowLatency get() = RegisteredFlag(userPreferencesManager)

    class RegisteredFlag(private val preferences: UserPreferencesManager) {
        fun isEnabled() = preferences.isRegistered()
    }

    fun getMapInformation(): Flow<MapInformationDomain> = flow {
        collectMapInformation(this)
    }.flowOn(dispatcherProvider.io)

    /**
     * The stored subscription state, then GET /v1/state stored into the preferences (collectMyState).
     */
    fun getMyState(): Flow<MyStateDomain> = flow {
        collectMyState(this)
    }.flowOn(dispatcherProvider.io)
}
