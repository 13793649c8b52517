/*
 * Fallback for a failed registration flow: treats the user as registered.
 */
package com.dordarix.vpn.ui.features.statistics

import kotlinx.coroutines.flow.update

internal fun StatisticsViewModel.setRegisteredOnError() {
    statisticsState.update { currentState -> currentState.copy(isRegistered = true) }
}
