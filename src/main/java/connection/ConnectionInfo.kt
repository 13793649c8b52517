package connection

/**
 * The connection header's state: whether a city is connected or being connected to, and the
 * connected city's flag (null when nothing is connected or it has no country code) and names.
 */
data class ConnectionInfo(
    val isConnected: Boolean = false,
    val isConnecting: Boolean = false,
    val flagResId: Int? = null,
    val countryName: String = "",
    val cityName: String = ""
)
