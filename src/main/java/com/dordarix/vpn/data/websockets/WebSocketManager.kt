/*
 * Owns the single live OkHttp WebSocket, its connection state flow and the reconnect bookkeeping,
 * and turns server push messages into local effects. connect builds a fresh client and attaches a
 * WebSocketEventListener, which calls back into this object's public fields and methods from
 * OkHttp threads. parseWebSocketMessage maps each JSON frame's "type" onto a WebSocketMessage, and
 * handleSocketMessage acts on it by dropping the socket, writing preference flags, or refreshing
 * user state and the base URL. Several types already call updateUserState while being parsed, so
 * parsing has side effects and must run inside a coroutine.
 */
package com.dordarix.vpn.data.websockets

import androidx.core.content.edit

import timber.log.Timber

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.repository.DynamicBaseUrlRepository
import com.dordarix.vpn.data.webservice.AccessTokenManager
import com.dordarix.vpn.domain.model.websocket.WebSocketMessage
import com.dordarix.vpn.domain.model.websocket.WebSocketState
import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase

import dispatch.DispatcherProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject
import org.strongswan.android.logic.CharonVpnService

import java.util.concurrent.TimeUnit

class WebSocketManager constructor(
    val jwtTokenManager: AccessTokenManager,
    private val preferencesManager: VpnPreferencesManager,
    val contactUsUseCase: ContactUsUseCase,
    val dispatcherProvider: DispatcherProvider,
    val userRepository: DynamicBaseUrlRepository,
) {
    /**
     * Null until connect runs and again after disconnect; connect closes any existing socket
     * before replacing it.
     */
    var webSocket: WebSocket? = null
    var reconnectJob: Job? = null
    /**
     * The listener resets this to 0 on every successful open and compares it against 5 in
     * onFailure.
     */
    var reconnectAttempts = 0
    /**
     * Starts as Disconnected; the listener moves it to Connected, Disconnected or Error, and
     * disconnect sets Disconnected.
     */
    val connectionState = MutableStateFlow<WebSocketState>(WebSocketState.Disconnected)
    /**
     * When null, updateConnection still refreshes the base URL but notifies no one.
     */
    var connectionCallback: ConnectionUpdateCallback? = null

    suspend fun handleSocketMessage(message: WebSocketMessage) {
        when (message) {
            is WebSocketMessage.Logout -> {
                // disconnect runs in a separate IO coroutine, so this branch returns without
                // waiting for the socket to close. User state was already refreshed while the
                // message was being parsed.
                CoroutineScope(dispatcherProvider.IO).launch {
                    disconnect()
                }
            }
            is WebSocketMessage.SubscriptionExpired -> saveSubscriptionExpired()
            is WebSocketMessage.SubscriptionPayment -> updateUserState()
            is WebSocketMessage.NotAvailableDataCenter -> {
                // This is a case-sensitive substring test. For example, a maintenance domain
                // "node-a" matches any stored base URL that contains "node-a".
                if (preferencesManager.getDynamicBaseUrl().contains(
                        message.dataCenter,
                        false,
                    )
                ) {
                    // Only a running VPN tunnel is moved; otherwise the maintenance notice is
                    // ignored.
                    if (CharonVpnService.isVpnServiceRunning) {
                        updateConnection()
                    }
                }
            }
            is WebSocketMessage.Error -> {
                Timber.tag("WebSocketManager")
                Timber.e(message.error)
            }
            is WebSocketMessage.TwoFactorAuth -> preferencesManager.preferences.edit { putBoolean("IsMFAActive", message.isEnabled) }
            is WebSocketMessage.None -> {}
        }
    }

    /**
     * A malformed frame, or a payload string that is not a JSON object, throws inside the try. The
     * exception is logged and returned as WebSocketMessage.Error, so callers get a result instead
     * of an exception.
     */
    suspend fun parseWebSocketMessage(text: String?): WebSocketMessage {
        return try {
            val json = JSONObject(text)
            // A missing "type" key reads as an empty string and falls through to the else branch.
            when (val type = json.optString("type")) {
                "subscription_payment" -> {
                    // optString returns a nested payload object in string form, which is then
                    // re-parsed. Missing fields default to max_connection 0 and an empty end_date.
                    val payload = json.optString("payload", "")
                    val jsonObject = JSONObject(payload)
                    val plan = jsonObject.optInt("max_connection", 0)
                    val expiredAt = jsonObject.optString("end_date", "")
                    WebSocketMessage.SubscriptionPayment(
                        plan,
                        expiredAt,
                    )
                }

                "subscription_expired" -> WebSocketMessage.SubscriptionExpired

                "maintenance_activated" -> {
                    val payload = json.optString("payload", "")
                    val jsonObject = JSONObject(payload)
                    val domain = jsonObject.optString("domain", "")
                    WebSocketMessage.NotAvailableDataCenter(domain)
                }

                "token" -> {
                    val payload = json.optJSONObject("payload") ?: return WebSocketMessage.Error("Missing payload in token")
                    // Every value in the payload is checked against this exact expiry text; any
                    // other text leaves tokenError empty.
                    val tokenError =
                        payload.keys().asSequence()
                            .map { payload.optString(it, "") }
                            .firstOrNull { it == "token has invalid claims: token is expired" } ?: ""
                    // The user state is refreshed only when the payload carries no expiry error
                    if (tokenError.isEmpty()) {
                        updateUserState()
                    }
                    WebSocketMessage.None
                }

                "change_account_settings" -> {
                    val payload = json.optString("payload", "")
                    val jsonObject = JSONObject(payload)
                    val twoFactor = jsonObject.optBoolean("two_factor", false)
                    WebSocketMessage.TwoFactorAuth(twoFactor)
                }

                "logout" -> {
                    // This runs before Logout is returned, so the user state fetch finishes ahead
                    // of the disconnect launched in handleSocketMessage.
                    updateUserState()
                    WebSocketMessage.Logout
                }

                "access_token_expired",
                -> {
                    updateUserState()
                    WebSocketMessage.None
                }

                else -> WebSocketMessage.Error("Unknown message type: $type")
            }
        } catch (e: Exception) {
            val errorMsg = "Failed to parse message: ${e.message}"
            Timber.tag("WebSocketManager")
            Timber.e(errorMsg)
            WebSocketMessage.Error(errorMsg)
        }
    }

    /**
     * Each call creates a new OkHttpClient with a 30-second read timeout and ping interval. A ping
     * that gets no reply fails the socket, and the failure is reported through the listener's
     * onFailure.
     */
    fun connect() {
        if (webSocket != null) {
            Timber.tag("WebSocketManager")
            Timber.d("WebSocket already exists - disconnecting first")
            disconnect()
        }

        val urlBuilder =
            Request.Builder()
                .url("https://user-socket.example/ws")

        val request = urlBuilder.build()

        val loggingInterceptor =
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }

        val clientBuilder =
            OkHttpClient.Builder().apply {
                readTimeout(30, TimeUnit.SECONDS)
                pingInterval(30, TimeUnit.SECONDS)
                retryOnConnectionFailure(true)
                listOf(loggingInterceptor).forEach { addInterceptor(it) }
            }

        val client = clientBuilder.build()

        // The listener receives this manager and the same request, and updates state and
        // reconnects through the manager.
        webSocket = client.newWebSocket(request, WebSocketEventListener(this, request))
        // The socket call is already enqueued, so the client's executor can stop taking new work
        client.dispatcher.executorService.shutdown()
    }

    fun disconnect() {
        // 1000 is the normal-closure code of RFC 6455. close only starts the closing handshake,
        // and clearing the reference at once lets a later connect start fresh without waiting for
        // it.
        webSocket?.close(1000, "Client disconnected")
        webSocket = null
        connectionState.update { WebSocketState.Disconnected }
    }

    fun scheduleReconnect() {
        // Cancelling first leaves at most one pending reconnect. After the backoff wait the counter
        // rises before connect, so onFailure sees this attempt counted.
        reconnectJob?.cancel()
        reconnectJob =
            CoroutineScope(dispatcherProvider.IO).launch {
                scheduleReconnectAfterDelay()
            }
    }

    /**
     * The finally block refreshes the base URL even if the preference writes or updateUserState
     * throw; any such exception still propagates afterwards.
     */
    private suspend fun saveSubscriptionExpired() {
        try {
            // Stored at once where the subscription checks read it (IsUserSubscribed, and
            // IS_APP_SUBS_EXPIRED in the encrypted store), before the server state is fetched again.
            contactUsUseCase.contactRepository.userPreferencesManager.preferences.edit { putBoolean("IsUserSubscribed", false) }
            jwtTokenManager.tokenStore.sharedPreferences.edit { putBoolean("IS_APP_SUBS_EXPIRED", true) }
            updateUserState()
        } finally {
            withContext(dispatcherProvider.IO) {
                refreshDynamicBaseUrlOnSubscriptionExpired()
            }
        }
    }

    suspend fun updateUserState() {
        withContext(dispatcherProvider.IO) {
            // GET /v1/state, stored into the user preferences by UserRepository.getMyState().
            observeUserState()
        }
    }

    /**
     * The callback runs only after the base URL refresh returns from the IO dispatcher.
     */
    suspend fun updateConnection() {
        withContext(dispatcherProvider.IO) {
            refreshDynamicBaseUrlOnUpdate()
        }
        connectionCallback?.let { callback ->
            callback.requireConnectionUpdate()
        }
    }
}
