/*
 * Exposes the TV auth link as a flow of Result values. The API is built on first use by the
 * web-service factory, and each collection runs the call through apiCallFlow on the IO dispatcher,
 * re-emitting every item.
 */
package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.webservice.WebService
import com.dordarix.vpn.ui.VpnWebServiceFactory
import common.AuthStore
import app.barcode.TrialMapper
import dispatch.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TvAuthRepository @Inject constructor(
    private val vpnWebServiceFactory: VpnWebServiceFactory,
    private val vpnPreferencesManager: VpnPreferencesManager,
    private val authStore: AuthStore,
    trialMapper: TrialMapper,
    private val webService: WebService,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * Created lazily, so the factory is not asked for a TvAuthApi until api is first read.
     */
    private val api by lazy {
        vpnWebServiceFactory.createVpnApi(TvAuthApi::class.java)
    }

    fun getAuthLink(): Flow<Result<TvAuthDomain>> = flow {
        apiCallFlow { api.getAuthLink() }
            .collect { emit(it) }
    }.flowOn(dispatcherProvider.io)
}
