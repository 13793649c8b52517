package com.dordarix.vpn.data.webservice

import app.vpn.model.BaseResponse as BaseResponseDto
import app.vpn.model.TvDeviceAuthEventDto
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import okhttp3.Request
import sse.EventSourceCallback
import sse.EventSourceFactory
import dispatch.DispatcherProvider

class TvDeviceAuthDataSource(
    private val eventSourceFactory: EventSourceFactory,
    private val preferencesManager: VpnPreferencesManager,
    private val gson: Gson,
    private val dispatcherProvider: DispatcherProvider
) {

    private var eventSource: sse.EventSourceCallback? = null

    /**
     * Every call builds a new event source and overwrites the stored one. The flow emits DataEvent
     * or ErrorEvent items.
     */
    fun sendMessage(value: String): Flow<Any> = callbackFlow {
        val request = Request.Builder().addHeader("action", value).build()
        eventSource = eventSourceFactory(request)
        eventSource?.start()
        eventSource?.listen { message ->
            try {
                // Heartbeat messages are skipped and emit nothing.
                if (!message.contains(":heartbeat")) {
                    val tvTypeToken = object : TypeToken<BaseResponseDto<TvDeviceAuthEventDto>>() {}.type
                    val response = gson.fromJson<BaseResponseDto<TvDeviceAuthEventDto>?>(message, tvTypeToken)
                    // Only events for the stored account id are forwarded. Null parses and other
                    // accounts' events are dropped without notice.
                    if (response != null && response.data?.id == preferencesManager.userAccountDetails.id) {
                        trySend(DataEvent(response))
                    }
                }
            } catch (e: Exception) {
                // A bad message becomes an ErrorEvent item; the flow stays open for later
                // messages.
                trySend(ErrorEvent(e))
            }
        }
        // Suspends until the collector cancels, so listener callbacks can keep emitting.
        awaitClose()
    }.flowOn(dispatcherProvider.io())

}
