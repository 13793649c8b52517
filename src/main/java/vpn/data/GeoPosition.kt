package vpn.data

/** A point on the map in degrees: latitude -90..90, longitude -180..180. */
data class GeoPosition(
    val latitude: Double,
    val longitude: Double
)
