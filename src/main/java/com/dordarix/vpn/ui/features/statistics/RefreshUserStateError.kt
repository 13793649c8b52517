package com.dordarix.vpn.ui.features.statistics

import library.registry.d_2

/**
 * Not an extension, so it has no access to the view model's state.
 */
internal fun refreshUserStateError(e: Throwable) {
    d_2.a.k("StatisticsViewModel")
    d_2.a.d(e, "Error in getMyStateUseCase")
}
