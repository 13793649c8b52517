package app.statistics

import com.dordarix.vpn.ui.model.ConnectionState

/**
 * ### StatisticsInfo
 * VPN 사용 통계 데이터 클래스
 * - dailyUsages: 일별 VPN 사용 기록
 * - weeklyTime: 이번주 사용 시간
 * - connectionState: 현재 연결 상태
 * - ipAddress: IP 주소
 * - currentSessionConnectionTime: 현재 세션에서 연결된 시간
 * - city: 도시
 * - country: 국가
 * - lastWeekSessionTime: 저번주 사용 시간
 * - longestSessionTime: 가장 오래 사용된 VPN 세션 시간
 * - todayConnectionTime: 오늘 접속한 시간
 */
data class StatisticsInfo(
    val dailyUsages: List<DailyUsage>, // list<dailyUsage>
    val weeklyTime: String, // string
    val connectionState: ConnectionState,
    val ipAddress: String, // string
    val currentSessionConnectionTime: String, // string
    val city: String, // string
    val country: String, // string
    val lastWeekSessionTime: String, // string
    val longestSessionTime: String, // string
    val todayConnectionTime: String // string
)
