/*
 * Gathers the last week's daily entries with the weekly and longest session totals, which Gson
 * parses from snake_case JSON.
 */
package app.stats

import com.google.gson.annotations.SerializedName

/**
 * The two Long fields are non-null but have no defaults, so a missing key leaves the value 0.
 */
data class StatisticsInfoDto(
    @SerializedName("last_week_daily")
    val lastWeekDailyStatistics: List<DailyStatisticDto>?,

    @SerializedName("last_week_session_time")
    val lastWeekSessionTime: Long,

    @SerializedName("longest_session_time")
    val longestSessionTime: Long
)
