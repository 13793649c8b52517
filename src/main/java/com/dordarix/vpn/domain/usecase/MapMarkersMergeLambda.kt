package com.dordarix.vpn.domain.usecase

import com.dordarix.vpn.domain.model.MapMarkerDomain

/**
 * Joins both marker lists, keeping the first marker of each id.
 */
internal class MapMarkersMergeLambda {
    suspend fun invoke(markers: List<MapMarkerDomain>, hostedMarkers: List<MapMarkerDomain>): List<MapMarkerDomain> {
        // On a shared id, the entry from markers wins over hostedMarkers.
        return (markers + hostedMarkers).distinctBy { it.id }
    }
}
