package com.dordarix.vpn.data.repository

import com.dordarix.vpn.domain.model.TvDeviceAuthDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun TvAuthRepository.getAuthLink(): Flow<TvDeviceAuthDomain> = flow {
    val response = lazyApi.value.getTvDeviceAuthToken()
    // Null data completes the flow without emitting.
    response.data?.let { data ->
        val mapped = with(tvDeviceAuthMapper) { data.toDomainModel() }
        emit(mapped)
    }
}
