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
import sse.MessageStream
import sse.EventSourceFactory
import dispatch.DispatcherProvider

open class TvDeviceAuthDataSource(
    private val eventSourceFactory: EventSourceFactory,
    private val preferencesManager: VpnPreferencesManager,
    private val gson: Gson,
    private val dispatcherProvider: DispatcherProvider
) {

    var eventSource: MessageStream? = null

    /**
     * Every call builds a new event source and overwrites the stored one. The flow emits DataEvent
     * or ErrorEvent items.
     */
    fun sendMessage(value: String): Flow<Any> = callbackFlow {
        val request = Request.Builder().url(eventSourceFactory.url).addHeader("action", value).build()
        val stream = eventSourceFactory(request).also { eventSource = it }
        eventSource?.start()
        eventSource?.listen { message ->
            try {
                // Heartbeat messages are skipped and emit nothing.
                if (!message.contains(":heartbeat")) {
                    val tvTypeToken = object : TypeToken<BaseResponseDto<TvDeviceAuthEventDto>>() {}.type
                    val response = gson.fromJson<BaseResponseDto<TvDeviceAuthEventDto>?>(message, tvTypeToken)
                    // The stream is per device (action header); the event carries no account id to
                    // compare, so null parses and events without data are dropped without notice.
                    if (response?.data != null) {
                        trySend(DataEvent(response))
                    }
                }
            } catch (e: Exception) {
                // A bad message becomes an ErrorEvent item; the flow stays open for later
                // messages.
                trySend(ErrorEvent(e))
            }
        }
        // Suspends until the collector cancels, so listener callbacks can keep emitting; then this
        // flow's own stream is closed.
        awaitClose { stream.cancel() }
    }.flowOn(dispatcherProvider.io)

}
