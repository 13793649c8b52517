package com.dordarix.vpn.data.repository

import kotlinx.coroutines.flow.flow

/**
 * Get a list of monitored emails in [DarkWebMonitorRepository].
 */
fun DarkWebMonitorRepository.getMonitoredEmails() = flow {
    // If the response carries no data, the flow completes without emitting.
    webService.getMonitoredEmails()
        .data
        ?.map { monitorSource.toDomain(it) }
        ?.let { emailList ->
            emit(emailList)
        }
}
