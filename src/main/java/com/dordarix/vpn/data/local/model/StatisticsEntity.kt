/*
 * Defines a statistics_entity row with an Int key, a list stored in a TEXT column and two Long
 * times stored as INTEGER.
 */
package com.dordarix.vpn.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("statistics_entity")
data class StatisticsEntity(
    @PrimaryKey val id: Int,
    val lastWeekDailyStatistics: List<*>,
    val lastWeekSessionTime: Long,
    val longestSessionTime: Long
)
