package com.dordarix.vpn.data.repository

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Sends feature suggestions to the server.
 *
 * @param isSendAnonymously Whether to send the suggestions anonymously or not.
 * @param message The feature suggestions message.
 *
 * Emits [Unit] when the request succeeds and throws an [IOException]
 * carrying the error body if the response is an error (e.g.,4xx client error, 5xx server error...)
 */
internal suspend inline fun FlowCollector<Unit>.sendFeatureSuggestionsFlow(
    repository: ContactUsRepository,
    isSendAnonymously: Boolean,
    message: String,
) {

    // Anonymous suggestions carry a fixed placeholder address. Otherwise the user's email is sent,
    // or an empty string if none is stored.
    val email = if (isSendAnonymously) {
        "anonymous@mail.example"
    } else {
        repository.analyticsSource.getUserEmail() ?: ""
    }
    // Both fields are sent as text/plain request bodies.
    val response = repository.webService.sendFeatureSuggestions(
        email = email.toRequestBody("text/plain".toMediaType()),
        message = message.toRequestBody("text/plain".toMediaType())
    )

    if (response.isSuccessful) {
        emit(Unit)
    } else {
        throw IOException(response.errorBody()?.string())
    }
}
