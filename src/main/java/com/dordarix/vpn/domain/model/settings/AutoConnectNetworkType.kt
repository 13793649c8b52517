/*
 * Lists the network kinds auto-connect can target, each carrying a title string id, a description
 * string id and an icon drawable id for display.
 */
package com.dordarix.vpn.domain.model.settings

import app.ids.DrawableResources
import app.ids.StringIds2

/**
 * There is no separate numeric id field here, so the constant's name or ordinal is its only
 * identity.
 */
enum class AutoConnectNetworkType(
    val title: Int,
    val description: Int,
    val iconRes: Int
) {
    ALL_NETWORKS(
        title = StringIds2.all_networks,
        description = StringIds2.all_networks_description,
        iconRes = DrawableResources.ic_all_networks
    ),
    WIFI_NETWORKS(
        title = StringIds2.wifi_networks,
        description = StringIds2.wifi_networks_description,
        iconRes = DrawableResources.ic_wi_fi
    ),
    MOBILE_NETWORKS(
        title = StringIds2.mobile_networks,
        description = StringIds2.mobile_networks_description,
        iconRes = DrawableResources.ic_mobile_network
    ),
    ETHERNET(
        title = StringIds2.ethernet,
        description = StringIds2.ethernet_description,
        iconRes = DrawableResources.ic_ethernet
    )
}
