package app.statistics

/**
 * ### DailyUsage
 * 하루 동안의 VPN 사용 현황 데이터 클래스
 */
data class DailyUsage(
    val sessionTime: Double, // double
    val day: String, // string
    val dateLabel: String, // string
    val durationLabel: String // string
) {
    // 사용 기록이 없는 날의 기본값
    constructor(day: String) : this(0.0, day, "", "0 min")
}
