/*
 * Converts a domain map snapshot into the UI map model. City and connection fields are copied
 * unchanged. Every entry of both the marker list and the recent connections goes through the same
 * per-marker conversion, which also attaches a flag drawable id.
 */
package com.dordarix.vpn.ui.features.map.mapper

import app.ids.DrawableResources
import android.content.Context
import com.dordarix.vpn.domain.model.MapInformationDomain
import com.dordarix.vpn.domain.model.MapMarkerDomain
import com.dordarix.vpn.ui.util.getFlagResourceId
import vpn.data.MapInformation
import vpn.data.MapMarker
import mapping.Mapper

class MapInformationDomainToMapInformationMapper(
    private val context: Context
) : Mapper<MapInformationDomain, MapInformation> {
    /**
     * Both marker lists are mapped element by element, so their order and size match the domain
     * lists.
     */
    override fun map(unmapped: MapInformationDomain): MapInformation {
        return MapInformation(
            selectedCity = unmapped.selectedCity,
            connectedCity = unmapped.connectedCity,
            connectingToCity = unmapped.connectingToCity,
            pausedCity = unmapped.pausedCity,
            markers = unmapped.markers.map { mapMarkers(it) },
            recentConnections = unmapped.recentConnections.map { mapMarkers(it) },
            connectionState = unmapped.connectionState,
        )
    }

    private fun mapMarkers(mapMarker: MapMarkerDomain): MapMarker {
         return MapMarker(
             id = mapMarker.id,
             position = mapMarker.position,
             status = mapMarker.status,
             countryName = mapMarker.countryName,
             countryCode = mapMarker.countryCode,
             flagId = mapMarker.countryCode?.let { getFlagResourceId(context, it) } ?: DrawableResources.ic_fastest_server,
             connectionState = mapMarker.connectionState,
             city = mapMarker.city,
             apiGateways = mapMarker.apiGateways,
             isFavourite = mapMarker.isFavourite,
             isPrivate = mapMarker.isPrivate
         )
    }
}
