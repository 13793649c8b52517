package com.dordarix.vpn.data.repository

import com.dordarix.vpn.domain.model.darkweb.AddEmailResultDomain
import kotlinx.coroutines.flow.flow

/**
 * Delete a monitored email by its ID in [DarkWebMonitorRepository].
 */
fun DarkWebMonitorRepository.deleteMonitoredEmail(monitorId: Int) = flow {
    val response = webService.deleteMonitoredEmail(monitorId)
    // Reuses the add-result type; success is true only for a 2xx delete response.
    emit(
        AddEmailResultDomain(
            isSuccess = response.isSuccessful,
        )
    )
}
