/*
 * Logs a user-state refresh failure, with its stack trace, at error level.
 */
package com.dordarix.vpn.ui.features.statistics

import timber.log.Timber

internal fun refreshUserStateError(e: Throwable) {
    Timber.tag("StatisticsViewModel")
    Timber.e(e, "Error in getMyStateUseCase")
}
