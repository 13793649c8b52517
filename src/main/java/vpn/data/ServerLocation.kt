/*
 * Groups a country name, city name and flag id for one location.
 */
package vpn.data

data class ServerLocation(
    val countryName: String,
    val cityName: String,
    val flagId: Int
)
