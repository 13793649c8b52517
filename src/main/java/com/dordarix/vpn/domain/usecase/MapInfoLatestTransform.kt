package com.dordarix.vpn.domain.usecase

import com.dordarix.vpn.data.repository.SwitchingFlow
import com.dordarix.vpn.domain.model.MapInformationDomain
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge

/**
 * flatMapLatest block of the map information flow: sorts the markers of the map and collects it,
 * merged with the repository updates, into a collector that carries the flag of the pair.
 */
class MapInfoLatestTransform(private val accountRepositories: AccountRepositories) {
    suspend fun invoke(collector: FlowCollector<Any?>, pair: Pair<MapInformationDomain, Boolean>) {
        val (map, isLowLatency) = pair
        // sortedBy is stable, so markers with equal names keep their incoming order.
        val sorted = map.copy(markers = map.markers.sortedBy { it.city })
        val freeInfo = accountRepositories.vpnRepository.observeFreeInfo()
        // The sorted map goes out once, interleaved with the free info updates; collection runs
        // until the next pair cancels it.
        merge(flowOf(sorted), SwitchingFlow(freeInfo, 1))
            .collect(MapInfoWithFlagCollector(collector, isLowLatency))
    }
}
