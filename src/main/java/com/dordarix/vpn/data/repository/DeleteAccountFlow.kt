package com.dordarix.vpn.data.repository

import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * Deletes the current user's account.
 *
 * Emits [Unit] when the request succeeds and throws an [IOException]
 * carrying the error body if the response is an error (e.g.,4xx client error, 5xx server error...)
 */
internal suspend fun FlowCollector<Unit>.deleteAccountFlow(repository: ContactUsRepository) {
    val response = repository.webService.deleteAccount()

    if (response.isSuccessful) {
        emit(Unit)
    } else {
        // When there is no error body, the IOException message is null.
        throw IOException(response.errorBody()?.string())
    }
}
