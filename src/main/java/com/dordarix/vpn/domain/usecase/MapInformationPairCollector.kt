package com.dordarix.vpn.domain.usecase

import com.dordarix.vpn.domain.model.MapInformationDomain
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sorts the markers of each map and emits the map paired with the current flag of the settings repository.
 */
class MapInformationPairCollector(
    val downstream: FlowCollector<Pair<MapInformationDomain, Boolean>>,
    val useCase: AccountRepositories
) : FlowCollector<MapInformationDomain> {
    override suspend fun emit(value: MapInformationDomain) {
        // Stable sort: equal names keep their incoming order.
        val map = value.copy(markers = value.markers.sortedBy { it.city })
        // Read per map, so a flag change alone emits nothing until the next map.
        val isLowLatency = useCase.settingsRepository.lowLatency.isEnabled()
        downstream.emit(Pair(map, isLowLatency))
    }
}
