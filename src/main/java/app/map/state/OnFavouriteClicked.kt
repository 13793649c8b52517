/*
 * MapEvent carrying the marker whose favourite button was clicked by the user.
 */
package app.map.state

import vpn.data.MapMarker

data class OnFavouriteClicked(val marker: MapMarker) : MapEvent
