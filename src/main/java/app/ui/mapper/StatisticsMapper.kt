/*
 * Turns domain models into UI models, and the constructor fixes which conversion map applies: mode
 * 0 maps user information and mode 1 maps weekly statistics. The user path copies fields, rebuilds
 * shortcuts and formats the subscription end date with the stored locale. The statistics path lays
 * out the current week in the locale's day order and sums each day's sessions, capping every
 * session at 24 hours. Two private formatters then turn the totals into short duration labels. map
 * casts its input to the model for its mode, so passing the other model throws ClassCastException.
 */
package app.ui.mapper

import app.holder.FeatureMapper
import mapping.Mapper
import app.statistics.DailyUsage
import app.statistics.StatisticsInfo
import com.dordarix.vpn.domain.model.statistics.StatisticsInfoDomain
import com.dordarix.vpn.domain.model.user.UserInformationDomain
import com.dordarix.vpn.ui.model.ConnectionState
import com.dordarix.vpn.ui.util.formatIsoDate
import profile.model.Shortcut
import profile.model.UserInformation
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale

// Maps user information (mode 0) or statistics (mode 1), depending on the constructor used
class StatisticsMapper : Mapper<Any, Any> {

    /**
     * Set only by the constructors: 0 with a FeatureMapper, 1 with only a locale.
     */
    @JvmField
    val mode: Int

    /**
     * Used for the week's first day, the date label pattern and the end-date format; day initials
     * always use English.
     */
    @JvmField
    val locale: Locale

    constructor(shortcutMapper: FeatureMapper, locale: Locale) {
        mode = 0
        this.locale = locale
    }

    constructor(locale: Locale) {
        mode = 1
        this.locale = locale
    }

    fun mapUser(unmapped: UserInformationDomain): UserInformation {
        return UserInformation(
            email = unmapped.email,
            shortcuts = unmapped.shortcuts.map { Shortcut(it.image, it.shortcutName, it.isEnabled) },
            isDarkWebMonitorEnabled = unmapped.isDarkWebMonitorEnabled,
            protectionScore = unmapped.protectionScore,
            isUserSubscribed = unmapped.isUserSubscribed,
            isRegistered = unmapped.isRegistered,
            endSubscriptionDate = formatIsoDate(
                unmapped.endSubscriptionDate,
                locale
            ),
            referralLink = unmapped.referralLink,
            weeklyTimeConnected = unmapped.weeklyTimeConnected
        )
    }

    fun mapStatistics(unmapped: StatisticsInfoDomain): StatisticsInfo {
        val stats = unmapped.lastWeekDailyStatistics

        // Locale-aware start-of-week calculation
        val today = LocalDate.now()
        val weekFields = WeekFields.of(locale)
        // previousOrSame keeps today when it already is the first day of the week; for a locale
        // whose week starts on Sunday, a Wednesday gives the Sunday three days earlier.
        val startOfWeek = today.with(TemporalAdjusters.previousOrSame(weekFields.firstDayOfWeek))

        // Reorder DayOfWeek entries to start from locale's firstDayOfWeek
        val days = DayOfWeek.entries
        val startIndex = days.indexOf(weekFields.firstDayOfWeek)
        // DayOfWeek entries run Monday to Sunday, so a Sunday-first locale has startIndex 6 and
        // gets Sunday, Monday, ..., Saturday; each position in this list is its offset in days
        // from startOfWeek.
        val orderedDays = days.drop(startIndex) + days.take(startIndex)

        // Prepare ordered list of (DayOfWeek, Displayed Date, Short Name)
        val weekData = orderedDays.mapIndexed { index, day ->
            val shortName = day.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
            val date = startOfWeek.plusDays(index.toLong())
            val displayedDate = date // Keep the date for display formatting
            Triple(day, displayedDate, shortName)
        }

        // Group by day, capping each session at 24h
        val groupedStats = stats.groupBy { LocalDate.parse(it.day) }
        val cappedStats = groupedStats.mapValues { (_, dailyStats) ->
            dailyStats.sumOf { stat ->
                val hours = stat.sessionTime / 3600.0
                // Each session is capped before summing, so a day total can exceed 24 hours when
                // there are several sessions: sessions of 30 and 2 hours give 26.0.
                if (hours > 24.0) 24.0 else hours
            }
        }

        val formatter = DateTimeFormatter.ofPattern("dd MMM", locale)

        // Map to DailyUsage
        val dailyUsage = weekData.map { (_, date, shortName) ->
            val dayNumber = shortName.firstOrNull()?.toString() ?: ""
            val fullDate = date.format(formatter)
            // Only dates inside the current week are looked up, so statistics for other dates
            // never reach the chart; days without data get 0.0.
            val totalHours = cappedStats[date] ?: 0.0
            val usageTime = if (totalHours > 0.0) {
                // Minutes are truncated: 1.5 hours gives 90 minutes, shown as 1h 30min; exactly 2
                // hours gives 2h; a total under one minute gives 0min, unlike the 0 min used for
                // days with no time.
                val totalMinutes = (totalHours * 60).toInt()
                val wholeHours = totalMinutes / 60
                val remainingMinutes = totalMinutes % 60
                buildString {
                    if (wholeHours > 0) append("${wholeHours}h ")
                    if (remainingMinutes > 0 || wholeHours == 0) append("${remainingMinutes}min")
                }.trim()
            } else {
                "0 min"
            }

            DailyUsage(
                sessionTime = totalHours,
                day = dayNumber,
                dateLabel = fullDate,
                durationLabel = usageTime
            )
        }

        // Connection state, current session time, city and country get constant values. weeklyTime
        // and lastWeekSessionTime both come from lastWeekSessionTime, but weeklyTime leaves out
        // the seconds.
        return StatisticsInfo(
            dailyUsages = dailyUsage,
            weeklyTime = formatDuration(unmapped.lastWeekSessionTime, false),
            connectionState = ConnectionState.DISCONNECTED,
            ipAddress = unmapped.ipAddress,
            currentSessionConnectionTime = "-",
            city = "",
            country = "",
            lastWeekSessionTime = formatDuration(unmapped.lastWeekSessionTime),
            longestSessionTime = formatDuration(unmapped.longestSessionTime),
            todayConnectionTime = try {
                // Covers today only. It uses raw session seconds, not the
                // 24h-capped values used for the chart.
                val now = LocalDate.now()
                // A parse failure here falls to the catch and gives 0 min instead of failing the
                // whole mapping.
                val totalSeconds = unmapped.lastWeekDailyStatistics.asSequence()
                    .map { LocalDate.parse(it.day) to it.sessionTime }
                    .filter { (date, _) -> date == now }
                    .sumOf { (_, sessionTime) -> sessionTime.toLong() }
                formatHoursMinutes(totalSeconds)
            } catch (e: Exception) {
                "0 min"
            }
        )
    }

    override fun map(unmapped: Any): Any {
        return when (mode) {
            0 -> mapUser(unmapped as UserInformationDomain)
            else -> mapStatistics(unmapped as StatisticsInfoDomain)
        }
    }


    /**
     * Spaced format for today's time: 3660 seconds gives 1 h 1 min, 3600 gives 1 h, and anything
     * under a minute gives 0 min.
     */
    private fun formatHoursMinutes(totalSeconds: Long): String {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        return buildString {
            if (hours > 0) append("$hours h ")
            if (minutes > 0 || hours == 0L) append("$minutes min")
        }.trim()
    }

    /**
     * Any non-positive input gives 0s, even when showSeconds is false. Otherwise minutes appear
     * whenever hours do or seconds are hidden, and seconds appear only when shown and either
     * non-zero or the whole total is under a minute: 3725 gives 1h 2min 5s, 3600 gives 1h 0min, 45
     * gives 45s, and 3725 with showSeconds false gives 1h 2min.
     */
    private fun formatDuration(seconds: Long, showSeconds: Boolean = true): String {
        if (seconds <= 0) return "0s"

        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        return buildString {
            if (hours > 0) append("${hours}h ")
            if (minutes > 0 || hours > 0 || !showSeconds) append("${minutes}min ")
            if ((remainingSeconds > 0 || (hours == 0L && minutes == 0L)) && showSeconds) {
                append("${remainingSeconds}s")
            }
        }.trim()
    }


}
