package com.dordarix.vpn.ui.features.settings.autoconnect.model

/**
 * A server city of the auto-connect server list. Stored as JSON under "AutoConnectCityCode":
 * VpnAutoConnectManager reads [cityCode] back (city.CityResponse) to connect there, and the
 * auto-connect screen reads [region] (model.ServerInfo) to show the choice.
 */
data class ServerItem(
    val cityCode: String,
    val region: String,
    val countryCode: String,
    // The number a server group row shows beside its name (MapSheetLambda kind 3); nothing sets it yet
    val number: Int? = null,
)
