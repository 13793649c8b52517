/*
 * Sealed set of socket message types, so a when over WebSocketMessage can cover every subtype
 * without an else branch.
 */
package com.dordarix.vpn.domain.model.websocket

sealed class WebSocketMessage {
    /**
     * None, Logout and SubscriptionExpired are singletons with no payload, and each other subtype
     * carries its own fields.
     */
    data object None : WebSocketMessage()
    data object Logout : WebSocketMessage()

    data class Error(
        val error: String
    ) : WebSocketMessage()

    data class TwoFactorAuth(
        val isEnabled: Boolean
    ) : WebSocketMessage()

    data class NotAvailableDataCenter(
        val dataCenter: String
    ) : WebSocketMessage()

    data class SubscriptionPayment(
        val maxConnections: Int,
        val endDate: String
    ) : WebSocketMessage()

    data object SubscriptionExpired : WebSocketMessage()
}
