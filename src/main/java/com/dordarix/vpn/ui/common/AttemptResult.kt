/*
 * Holds one attempt's number, the IP it fetched or null, its duration in milliseconds, and whether
 * it was skipped.
 */
package com.dordarix.vpn.ui.common

data class AttemptResult(
    val attempt: Int,
    val fetchedIp: String?,
    val durationMs: Long,
    val skipped: Boolean
)
