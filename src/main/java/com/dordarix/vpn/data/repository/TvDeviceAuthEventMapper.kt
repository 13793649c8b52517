/*
 * Maps each DataEvent's payload to a TvDeviceAuthEventDomain holding its authToken and emits that
 * to the wrapped collector.
 */
package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.webservice.DataEvent
import com.dordarix.vpn.domain.model.TvDeviceAuthEventDomain
import app.vpn.model.TvDeviceAuthEventDto
import kotlinx.coroutines.flow.FlowCollector

class TvDeviceAuthEventMapper(
    private val upstream: FlowCollector<TvDeviceAuthEventDomain>,
    repository: TvAuthRepository,
) : FlowCollector<DataEvent> {

    /**
     * The cast is nullable, so a null payload passes; a payload of another type throws
     * ClassCastException.
     */
    override suspend fun emit(value: DataEvent) {
        // Events without a payload are skipped
        (value.data as TvDeviceAuthEventDto?)
            ?.let { TvDeviceAuthEventDomain(it.authToken) }
            ?.let { upstream.emit(it) }
    }
}
