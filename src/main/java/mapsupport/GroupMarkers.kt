package mapsupport

import vpn.data.MapMarker

/**
 * The countries of [markers] in list order, each with its cities' markers (MapUiState.countriesMap,
 * which the sheet's list shows grouped by country).
 */
fun groupMarkers(markers: List<MapMarker>): Map<String?, List<MapMarker>> =
    markers.groupBy { it.countryName }
