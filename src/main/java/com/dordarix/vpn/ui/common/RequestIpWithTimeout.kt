/*
 * Fetches the current IP, returning null on any thrown error or after 2.5 seconds.
 */
package com.dordarix.vpn.ui.common

import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun IpAddressStateManager.requestIpWithTimeout(): String? {
    return withTimeoutOrNull(2_500L) {
        try {
            ipRepository.getMyIp()
        } catch (_: Throwable) {
            null
        }
    }
}
