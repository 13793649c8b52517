package servers

/**
 * One server city from the gateway list, as the server picker shows it: the gateway code, country
 * and city names, and the flag drawable (the fastest-server icon when the country code is missing).
 */
data class ServerInfo(
    val code: String,
    val country: String,
    val city: String,
    val flagResId: Int
)
