/*
 * Runs staggered IP lookups at the same time and collects their results through one shared
 * channel. It stops at the first acceptable result, then cancels the rest.
 */
package com.dordarix.vpn.ui.common

import com.dordarix.vpn.ui.common.IpAddressStateManager.Companion.backoffDelays
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Starts one delayed IP lookup per backoff offset and returns the first
// non-empty IP that differs from the baseline (any IP if the baseline is blank).
internal suspend fun IpAddressStateManager.runHedgedAttempts(
    baselineIp: String
): String? = coroutineScope {
    // The capacity equals the number of attempts, so every trySend fits without being dropped.
    val results = Channel<AttemptResult>(capacity = backoffDelays.size)
    val jobs = backoffDelays.mapIndexed { index, delayMs ->
        launch {
            delay(delayMs)
            // An attempt whose delay ends after the VPN has left CONNECTED still posts a skipped
            // result, so the loop below gets one result per job.
            if (vpnUiStateHolder.state.value != VpnUiState.CONNECTED) {
                results.trySend(
                    AttemptResult(
                        attempt = index + 1,
                        durationMs = 0L,
                        fetchedIp = null,
                        skipped = true
                    )
                )
                return@launch
            }
            val startedAt = System.currentTimeMillis()
            val ip = requestIpWithTimeout()
            results.trySend(
                AttemptResult(
                    attempt = index + 1,
                    durationMs = System.currentTimeMillis() - startedAt,
                    fetchedIp = ip,
                    skipped = false
                )
            )
        }
    }

    var selectedIp: String? = null
    for (attempt in jobs.indices) {
        val result = results.receive()
        val ip = result.fetchedIp
        if (!ip.isNullOrEmpty() && (baselineIp.isBlank() || ip != baselineIp)) {
            selectedIp = ip
            break
        }
    }
    // Stops attempts that are still waiting or fetching, so coroutineScope can return without
    // them.
    jobs.forEach { it.cancel() }
    results.close()
    selectedIp
}
