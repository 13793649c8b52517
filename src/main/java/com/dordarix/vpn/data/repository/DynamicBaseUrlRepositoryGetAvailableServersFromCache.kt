package com.dordarix.vpn.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Get the list of cached available servers.
 */
fun DynamicBaseUrlRepository.getAvailableServersFromCache(): Flow<List<String>?> = flow {
    // Emits exactly once and passes a null from the cache through unchanged.
    emit(preferencesManager.getApiGateways())
}
