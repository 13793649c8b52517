package com.dordarix.vpn.data.repository

import app.barcode.AppAdapter
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.webservice.VpnWebService
import com.dordarix.vpn.ui.HttpClientFactory
import com.dordarix.vpn.ui.util.AppUtils
import dispatch.DispatcherProvider
import dto.RegisterTokenRequestDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FirebaseMessagingRepository(
    private val vpnWebServiceFactory: HttpClientFactory,
    private val vpnPreferencesManager: VpnPreferencesManager,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * The base URL is read once on first use. Later changes to dynamicBaseUrl do not reach this
     * client.
     */
    internal val firebaseWebService: VpnWebService by lazy {
        vpnWebServiceFactory.createClient(
            vpnPreferencesManager.getDynamicBaseUrl().ifEmpty {
                "https://api-gateway.service.example/"
            }
        ).create()
    }

    fun registerToken(token: String): Flow<Boolean?> = flow {
        val result = firebaseWebService.registerToken(
            registerToken = RegisterTokenRequestDto(
                token = token,
                os = AppAdapter.Os.from("Android").code,
                deviceId = AppUtils.getDeviceId()
            )
        )
        // data may be null. Request exceptions are not caught here and reach the collector.
        emit(result.data)
    }.flowOn(dispatcherProvider.io) // network operation on IO dispatcher
}
