package sse

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import timber.log.Timber

/**
 * One server-sent-event stream: [start] opens it (asynchronously, "Accept: text/event-stream"),
 * [listen] sets the receiver of each event's data. Cancelling marks [isCanceled] and cancels [call].
 */
class MessageStream(private val client: OkHttpClient, private val request: Request) {
    @Volatile
    var isCanceled: Boolean = false

    /** The open event source; null before [start]. */
    @Volatile
    var call: EventSource? = null
        private set

    @Volatile
    private var receiver: ((String) -> Unit)? = null

    fun start() {
        if (isCanceled || call != null) return
        val streamRequest = request.newBuilder().header("Accept", "text/event-stream").build()
        call = EventSources.createFactory(client).newEventSource(streamRequest, object : EventSourceListener() {
            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                if (!isCanceled) receiver?.invoke(data)
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                if (!isCanceled) Timber.tag("MessageStream").w(t, "Event stream failed: %s", response?.code)
            }
        })
    }

    /** Every later event's data goes to [onMessage]. */
    fun listen(onMessage: (String) -> Unit) {
        receiver = onMessage
    }

    fun cancel() {
        isCanceled = true
        call?.cancel()
    }
}
