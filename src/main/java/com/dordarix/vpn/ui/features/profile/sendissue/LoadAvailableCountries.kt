/*
 * Reads the first emitted map information and stores the names of its marker countries in the
 * screen state as the available countries; null map information gives an empty list.
 */
package com.dordarix.vpn.ui.features.profile.sendissue

import countries.CountryInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Loads the available countries
 */
internal suspend fun SendIssueViewModel.loadAvailableCountries() {
    val mapInfo = userRepository.getMapInformation().first()
    // Blank names are dropped, and names that differ only in case keep just the first, so "France"
    // and "france" give one entry.
    val sortedCountries =
        mapInfo?.markers.orEmpty()
            .asSequence()
            .mapNotNull { domain -> domain.countryName.trim().takeIf { it.isNotBlank() }?.let { name -> CountryInfo(name, domain.countryCode?.trim()?.uppercase()) } }
            .distinctBy { it.name.lowercase() }
            .sortedWith(SendIssueIdComparator())
            .toList()
            .map { it.name }
    mutableStateFlow.update { state ->
        state.copy(
            availableCountries = sortedCountries
        )
    }
}
