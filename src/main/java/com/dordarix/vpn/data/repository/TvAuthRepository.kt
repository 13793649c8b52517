package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.webservice.VpnWebService
import com.dordarix.vpn.data.webservice.MessageEventSource as WebService
import com.dordarix.vpn.domain.model.TvDeviceAuthDomain
import com.dordarix.vpn.ui.HttpClientFactory
import app.barcode.MappingHelper as AuthStore
import app.barcode.TrialMapper
import dispatch.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TvAuthRepository @Inject constructor(
    private val vpnWebServiceFactory: HttpClientFactory,
    private val vpnPreferencesManager: VpnPreferencesManager,
    internal val authStore: AuthStore,
    trialMapper: TrialMapper,
    private val webService: WebService,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * Created on first use, so the factory is not called for a repository that is never queried.
     */
    internal val lazyApi: Lazy<VpnWebService> = lazy {
        vpnWebServiceFactory.createClient(
            vpnPreferencesManager.getDynamicBaseUrl().ifEmpty { "https://api-gateway.service.example/" }
        ).create()
    }
}

internal fun TvAuthRepository.getAuthLink(): Flow<TvDeviceAuthDomain> = flow {
    val response = lazyApi.value.getTvDeviceAuthToken()
    // Null data completes the flow without emitting.
    response.data?.let { data ->
        val mapped = authStore.map(data) as TvDeviceAuthDomain
        emit(mapped)
    }
}
