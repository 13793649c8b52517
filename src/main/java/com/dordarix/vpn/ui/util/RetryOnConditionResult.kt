/*
 * Calls the block once and returns its result; any exception propagates.
 */
package com.dordarix.vpn.ui.util

internal suspend fun <T> retryOnConditionResult(
    block: suspend () -> T,
): T {
    return block()
}
