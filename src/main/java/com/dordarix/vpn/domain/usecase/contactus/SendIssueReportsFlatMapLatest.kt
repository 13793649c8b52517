package com.dordarix.vpn.domain.usecase.contactus

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class SendIssueReportsFlatMapLatest {

    // Maps every upstream value to a single emitted Unit
    suspend operator fun invoke(collector: FlowCollector<Unit>, it: Unit) {
        // emitAll suspends until the downstream collector has finished handling this one value.
        collector.emitAll(flowOf(Unit))
    }
}
