/*
 * Holds one map marker: a geographic position with derived normalised X and Y values, a status,
 * country and city labels, a flag id, gateways, and favourite and private flags. The secondary
 * constructor computes the normalised values from the position, so callers need supply only
 * latitude and longitude.
 */
package vpn.data

import com.dordarix.vpn.domain.model.MapMarkerStatus
import com.dordarix.vpn.ui.model.ConnectionState
import com.dordarix.vpn.ui.util.mercatorY

data class MapMarker(
    val id: String,
    val position: GeoPosition,
    val normalizedX: Double,
    val normalizedY: Double,
    val status: MapMarkerStatus,
    val countryName: String,
    val countryCode: String?,
    val flagId: Int,
    val connectionState: ConnectionState,
    val city: String,
    val apiGateways: List<String>,
    val isFavourite: Boolean,
    val isPrivate: Boolean
) {
    /**
     * normalizedX maps longitude linearly, so longitude -90 gives (-90 + 180) / 360 = 0.25, and
     * normalizedY is mercatorY of the latitude.
     */
    constructor(
        id: String,
        position: GeoPosition,
        status: MapMarkerStatus,
        countryName: String,
        countryCode: String?,
        flagId: Int,
        connectionState: ConnectionState,
        city: String,
        apiGateways: List<String>,
        isFavourite: Boolean,
        isPrivate: Boolean
    ) : this(
        id = id,
        position = position,
        // Longitude mapped linearly onto 0..1
        normalizedX = (position.longitude + 180.0) / 360.0,
        normalizedY = mercatorY(position.latitude),
        status = status,
        countryName = countryName,
        countryCode = countryCode,
        flagId = flagId,
        connectionState = connectionState,
        city = city,
        apiGateways = apiGateways,
        isFavourite = isFavourite,
        isPrivate = isPrivate
    )
}
