/*
 * Suspends until the flow completes, handing each emitted value to the collector.
 */
package com.dordarix.vpn.ui.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> launchAndCollectLambda(
    flow: Flow<T>,
    collector: FlowCollector<T>,
) {
    flow.collect(collector)
}
