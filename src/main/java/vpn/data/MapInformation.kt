package vpn.data

import com.dordarix.vpn.ui.model.ConnectionState

/**
 * Details of current map state
 */
data class MapInformation(
    val selectedCity: String,
    val connectedCity: String,
    val connectingToCity: String,
    val pausedCity: String,
    val markers: List<MapMarker>,
    val recentConnections: List<MapMarker>,
    val connectionState: ConnectionState,
    // Set only by MapScreenLambda's state update (kind 2)
    val filterText: String = "",
    val favoriteCities: List<String> = emptyList(),
    // The countries' markers; read only by SettingsTvLambda's map refresh (kind 4), which groups them
    val countries: List<MapMarker>? = null
)
