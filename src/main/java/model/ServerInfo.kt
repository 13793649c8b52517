package model

/** A VPN server as grouped by region for the server list. */
data class ServerInfo(
    val region: String
)
