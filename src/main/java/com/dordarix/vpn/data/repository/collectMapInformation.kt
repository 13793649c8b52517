package com.dordarix.vpn.data.repository

import com.dordarix.vpn.domain.model.MapInformationDomain
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the [MapInformationDomain] stored in the user preferences.
 */
internal suspend fun UserRepository.collectMapInformation(collector: FlowCollector<MapInformationDomain>) {
    val result = userPreferencesManager.getMapInformation()
    // Emits exactly once, from stored preferences only, with no network call.
    collector.emit(result)
}
