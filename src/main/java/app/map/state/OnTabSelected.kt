/*
 * MapEvent carrying the MapTab the user switched to on the map screen.
 */
package app.map.state

import com.dordarix.vpn.ui.features.map.model.MapTab

data class OnTabSelected(val mapTab: MapTab) : MapEvent
