package mapsupport

import vpn.data.MapMarker

/**
 * The countries of [markers] in list order, each with its first city's marker (MapUiState.countriesMap);
 * the cities of one country are the markers with that countryName.
 */
fun groupMarkers(markers: List<MapMarker>): Map<String?, MapMarker?> =
    markers.groupBy { it.countryName }.mapValues { it.value.firstOrNull() }
