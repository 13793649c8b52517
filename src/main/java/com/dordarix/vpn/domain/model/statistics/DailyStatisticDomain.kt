/*
 * Holds one day's session time plus uploaded and downloaded byte counts.
 */
package com.dordarix.vpn.domain.model.statistics

data class DailyStatisticDomain(
    val sessionTime: Long,
    val uploadedBytes: Long,
    val downloadedBytes: Long,
    val day: String,
)
