/*
 * Sends the device's Firebase messaging token to the backend. It goes through a VpnWebService
 * built lazily from the stored base URL, or from the fixed default gateway when none is stored.
 * The service is created on the first registerToken collection and keeps that base URL afterwards,
 * even if the stored one later changes.
 */
package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.webservice.VpnWebService
import com.dordarix.vpn.data.webservice.model.firebase_messaging.FirebaseDeviceType
import com.dordarix.vpn.data.webservice.model.firebase_messaging.FirebasePushType
import com.dordarix.vpn.ui.HttpClientFactory
import dispatch.DispatcherProvider
import push.FirebaseMessagingTokenDto as FirebaseTokenRequest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.IOException

class FirebaseMessagingRepository(
    internal val vpnWebServiceFactory: HttpClientFactory,
    internal val vpnPreferencesManager: VpnPreferencesManager,
    private val dispatcherProvider: DispatcherProvider
) {
    internal val firebaseWebService: VpnWebService by lazy {
        vpnWebServiceFactory.createClient(
            vpnPreferencesManager.getDynamicBaseUrl().ifEmpty {
                "https://api-gateway.service.example/"
            }
        ).create()
    }

    /**
     * Registers a Firebase messaging [token] with the web service.
     */
    fun registerToken(token: String) = flow {
        // Device type and push type are always the same; only the token varies between calls.
        val response = firebaseWebService.registerFirebaseMessagingToken(
            FirebaseTokenRequest(
                token,
                FirebaseDeviceType.ANDROID_MOBILE,
                FirebasePushType.SUBSCRIPTION,
            )
        )
        // A non-2xx response fails the flow with an IOException whose message is the error body
        // text, which may be null. A successful call emits a single Unit.
        if (!response.isSuccessful)
            throw IOException(response.errorBody()?.string())

        emit(Unit)
    }.flowOn(dispatcherProvider.io) // network operation on IO dispatcher
}
