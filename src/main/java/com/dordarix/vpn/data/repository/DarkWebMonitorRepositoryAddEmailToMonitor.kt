/*
 * Sends one add-email request each time the flow is collected and emits a single success flag.
 */
package com.dordarix.vpn.data.repository

import com.dordarix.vpn.domain.model.darkweb.AddEmailResultDomain
import app.darkweb.model.MonitorEmailRequestDto as AddEmailRequest
import kotlinx.coroutines.flow.flow

/**
 * Add an email to be monitored in [DarkWebMonitorRepository].
 */
fun DarkWebMonitorRepository.addEmailToMonitor(email: String) = flow {
    // The request runs only on collection, so collecting twice sends it twice.
    val response = webService.addEmailToMonitor(AddEmailRequest(email))
    // Success comes only from response.isSuccessful; the response body is never read.
    emit(
        AddEmailResultDomain(
            isSuccess = response.isSuccessful,
        )
    )
}
