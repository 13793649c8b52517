/*
 * Adapts a collector of UI map information: each domain value goes through the view model's mapper
 * and is re-emitted downstream with its Boolean flag unchanged.
 */
package com.dordarix.vpn.ui.features.map

import com.dordarix.vpn.domain.model.MapInformationDomain
import kotlinx.coroutines.flow.FlowCollector
import vpn.data.MapInformation

class MapInfoCollector(
    val downstream: FlowCollector<Pair<MapInformation, Boolean>>,
    val viewModel: MapViewModel
) : FlowCollector<Pair<MapInformationDomain, Boolean>> {

    override suspend fun emit(value: Pair<MapInformationDomain, Boolean>) {
        val (domain, hasReal) = value
        downstream.emit(viewModel.mapInformationMapper.map(domain) to hasReal)
    }
}
