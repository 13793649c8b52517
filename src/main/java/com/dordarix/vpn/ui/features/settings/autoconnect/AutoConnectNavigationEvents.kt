package com.dordarix.vpn.ui.features.settings.autoconnect

/** The servers row was clicked: handleUserEvent opens the servers screen. */
object OnServersClicked : AutoConnectEvent

/** The back arrow was clicked: handleUserEvent emits the navigate-back UI event. */
object OnBackClicked : AutoConnectEvent

/** Sent by AlertsHistoryEventDispatcher kind 12; AutoConnectViewModel has no branch for it. */
object AutoConnectClicked : AutoConnectEvent

/** Sent by AlertsHistoryEventDispatcher kind 13; AutoConnectViewModel has no branch for it. */
object AutoConnectNetworkClicked : AutoConnectEvent
