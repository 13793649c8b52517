/*
 * Handles the HTTP response of a server-sent event stream. It rejects responses that are
 * unsuccessful or not text/event-stream, then feeds the body through an EventStreamReader until
 * the stream ends or the canceled flag is set. It reports exactly one outcome to the listener.
 */
package sse

import app.ui.helpers.AppUtils
import calls.ActiveCall
import events.StreamListener
import http.ContentType
import http.HttpCall
import http.HttpCallback
import http.HttpClient
import http.HttpResponse
import http.ResponseContent
import java.io.IOException

class EventSourceCallback(
    client: HttpClient,
    @JvmField val listener: StreamListener,
) : HttpCallback {
    /**
     * Volatile because another thread may set it to stop reading; it is checked before each event
     * is read.
     */
    @Volatile
    @JvmField
    var canceled: Boolean = false
    @JvmField
    var call: ActiveCall? = null

    override fun onFailure(call: HttpCall, e: IOException) {
        listener.onFailure(this, e)
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        // use closes the response on every path, including the early returns.
        response.use {
            if (!it.isSuccessful) {
                listener.onFailure(this, null)
                return
            }
            val body: ResponseContent = it.body
            val mediaType: ContentType? = body.contentType()
            if (mediaType == null || !mediaType.type.equals("text") || !mediaType.subtype.equals("event-stream")) {
                listener.onFailure(this, IllegalStateException("Invalid content-type: " + body.contentType()))
                return
            }
            // Ends the timeout held by the attached call, if there is one, before the open-ended
            // read starts.
            val activeCall: ActiveCall? = this.call
            if (activeCall != null) {
                val timeout = activeCall.timeout
                if (timeout != null) {
                    timeout.exit()
                }
            }
            AppUtils.withBodyContentInfo(it)
            val reader = EventStreamReader(body.source(), this)
            var exp: Exception? = null
            try {
                if (!canceled) {
                    while (!canceled && reader.processNextEvent()) {
                    }
                }
            } catch (e: Exception) {
                // An exception thrown after cancellation is reported as an IOException named
                // canceled, with the original exception kept as its cause.
                exp = if (canceled) IOException("canceled", e) else e
            }
            if (exp != null) {
                listener.onFailure(this, exp)
                return
            }
            // A normal end of stream without cancellation tells the listener the stream closed.
            if (canceled) {
                listener.onFailure(this, IOException("canceled"))
            } else {
                listener.onClosed(this)
            }
        }
    }
}
