package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.webservice.model.firebase_messaging.FirebaseDeviceType
import com.dordarix.vpn.data.webservice.model.firebase_messaging.FirebasePushType
import push.FirebaseMessagingTokenDto as FirebaseTokenRequest
import kotlinx.coroutines.flow.flow
import java.io.IOException

/**
 * Registers a Firebase messaging [token] with the web service.
 */
fun FirebaseMessagingRepository.registerToken(token: String) = flow {
    val response = firebaseWebService.registerFirebaseMessagingToken(
        FirebaseTokenRequest(
            token,
            FirebaseDeviceType.ANDROID_MOBILE,
            FirebasePushType.SUBSCRIPTION,
        )
    )
    // A failure throws rather than emits, so collectors get an IOException whose message is the
    // error body, or null.
    if (!response.isSuccessful)
        throw IOException(response.errorBody()?.string())

    // Unit only signals that registration succeeded.
    emit(Unit)
}
