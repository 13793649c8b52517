/*
 * Invokes the suspending block a single time and returns its value unchanged.
 */
package com.dordarix.vpn.ui.util

internal suspend fun <T> retryWithTimeoutBlock(
    block: suspend () -> T,
): T {
    return block()
}
