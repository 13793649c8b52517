package com.dordarix.vpn.ui.main

/**
 * Screens MainActivity is asked to open, from MainViewModel.navigationEvents and
 * MainViewModel.pendingNavigationEvent. Sealed, so the activity's `when` over a pending event
 * covers every case.
 */
sealed interface NavigationEvent {
    data object NavigateToAuth : NavigationEvent
    data object RestartApp : NavigationEvent
    data object NavigateToAllServices : NavigationEvent
    data object NavigateToSubscription : NavigationEvent
    data object NavigateToSupport : NavigationEvent
    data object NavigateToReferrals : NavigationEvent
    data object NavigateToNodeManagement : NavigationEvent
}

/** The navigation events that name a server (by country, by id, or by country and city). */
sealed interface MainUiEvent : NavigationEvent {
    data class NavigateToServer(val countryCode: String) : MainUiEvent
    data class NavigateToServerWithId(val serverId: String) : MainUiEvent
    data class NavigateToSpecificServer(val countryCode: String, val city: String) : MainUiEvent
}
