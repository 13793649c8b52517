/*
 * Handles TV device sign-in: it fetches an authorization link and listens for approval over
 * server-sent events. getAuthLink calls the token endpoint and emits the mapped link once.
 * observeAuthSseEvent turns the SSE client's events into approval payloads, and sseClient exposes
 * that client so the caller can cancel the open stream.
 */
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
import kotlinx.coroutines.flow.mapNotNull
import app.vpn.model.BaseResponse
import app.vpn.model.TvDeviceAuthEventDto
import com.dordarix.vpn.data.webservice.DataEvent
import com.dordarix.vpn.data.webservice.ErrorEvent
import timber.log.Timber

class TvAuthRepository @Inject constructor(
    internal val vpnWebServiceFactory: HttpClientFactory,
    internal val vpnPreferencesManager: VpnPreferencesManager,
    internal val authStore: AuthStore,
    trialMapper: TrialMapper,
    private val webService: WebService,
    internal val dispatcherProvider: DispatcherProvider,
) {
    /**
     * Built on first access, using the stored dynamic base URL and falling back to the default
     * address when that value is empty.
     */
    internal val lazyApi: Lazy<VpnWebService> = lazy {
        vpnWebServiceFactory.createClient(
            vpnPreferencesManager.getDynamicBaseUrl().ifEmpty { "https://api-gateway.service.example/" }
        ).create()
    }

    /** The SSE client; the view model cancels its open event source when the screen closes. */
    val sseClient: WebService get() = webService

    /**
     * The device-auth SSE stream for [userCode] (sent as the "action" header): emits each approval
     * event (its auth_token is the exchange token). Unparsable messages are logged and skipped.
     */
    fun observeAuthSseEvent(userCode: String): Flow<TvDeviceAuthEventDto> =
        webService.sendMessage(userCode).mapNotNull { event ->
            when (event) {
                is DataEvent -> (event.data as? BaseResponse<*>)?.data as? TvDeviceAuthEventDto
                is ErrorEvent -> { Timber.w(event.throwable, "SSE message skipped"); null }
                else -> null
            }
        }
}

/**
 * Emits nothing when the response has no data. The mapper's result is cast, so a result of any
 * other type throws ClassCastException.
 */
internal fun TvAuthRepository.getAuthLink(): Flow<TvDeviceAuthDomain> = flow {
    val response = lazyApi.value.getTvDeviceAuthToken()
    response.data?.let { data ->
        val mapped = authStore.map(data) as TvDeviceAuthDomain
        emit(mapped)
    }
}
