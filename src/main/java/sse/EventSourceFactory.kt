package sse

import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Opens server-sent-event streams on [client] at [url]. The stream client has no read timeout, so
 * an idle stream stays open between events.
 */
class EventSourceFactory(client: OkHttpClient, val url: String) {
    private val streamClient: OkHttpClient = client.newBuilder().readTimeout(0L, TimeUnit.SECONDS).build()

    /** A not yet started event source for [request] (callers address it to [url]). */
    operator fun invoke(request: Request): MessageStream = MessageStream(streamClient, request)
}
