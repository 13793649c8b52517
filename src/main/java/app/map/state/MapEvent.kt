package app.map.state

import vpn.data.DataCenter

/**
 * A user action on the map screen (connect, favourite, pause, search, server and tab selection).
 */
interface MapEvent {
    // The map view model's other actions (no first-commit class of their own).
    object OnSignInClick : MapEvent
    object OnSignUpClick : MapEvent
    data class OnDataCenterSelected(val dataCenter: DataCenter) : MapEvent
    object OnMapClick : MapEvent
    object OnDisconnectClick : MapEvent
    object OnMapLoaded : MapEvent
    object OnLoadAvailableServers : MapEvent
    object OnSubscribeClick : MapEvent
    object OnCameraMoved : MapEvent
    object OnRefreshUserState : MapEvent
    object OnWebPaymentClick : MapEvent
    object OnTimeLimitConfirmed : MapEvent
    // Sent by the map fragment's subscription-updated observer (SettingsTvLambda kind 3); written from that call.
    object Dismiss : MapEvent
    // The map sheet's resume button as the first commit built it (ActionInvoker kind 15); written from that line.
    object OnConnectClicked : MapEvent
}
