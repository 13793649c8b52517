/*
 * Bundles last week's daily statistics with session-time totals and an IP address.
 */
package com.dordarix.vpn.domain.model.statistics

data class StatisticsInfoDomain(
    val lastWeekDailyStatistics: List<DailyStatisticDomain>,
    val lastWeekSessionTime: Long,
    val longestSessionTime: Long,
    val ipAddress: String
)
