package app.barcode

import app.darkweb.model.MonitoredEmailDto
import app.stats.StatisticsInfoDto
import app.vpn.model.VpnCredentials
import com.dordarix.vpn.domain.model.VpnConnectDomain
import com.dordarix.vpn.domain.model.darkweb.DarkWebEmailDomain
import com.dordarix.vpn.domain.model.statistics.DailyStatisticDomain
import com.dordarix.vpn.domain.model.statistics.StatisticsInfoDomain

/**
 * The app's minifier-merged dto-to-domain mapper, built by the container with a kind (11, 12) for
 * each repository that takes it: DarkWebMonitorRepository maps the monitored e-mails, MapRepository
 * the vpn connect answer, StatisticsRepository the statistics answer. The mappings do not depend on
 * the kind.
 */
class AnalyticsSource(@JvmField val kind: Int) {

    /** One monitored address of GET /v1/dark-web/emails. */
    fun toDomain(dto: MonitoredEmailDto): DarkWebEmailDomain =
        DarkWebEmailDomain(email = dto.email, id = dto.id)

    /** The credentials of POST /v1/connect; absent fields become empty strings. */
    fun toDomain(dto: VpnCredentials): VpnConnectDomain =
        VpnConnectDomain(
            password = dto.password.orEmpty(),
            username = dto.username.orEmpty(),
            city = dto.city.orEmpty(),
            serverDomain = dto.serverDomain.orEmpty(),
            cityCode = dto.cityCode.orEmpty()
        )

    /** GET /v1/statistics; the answer carries no ip address, so it stays empty. */
    fun StatisticsInfoDto.toStatisticsInfo(ipAddress: String = ""): StatisticsInfoDomain =
        StatisticsInfoDomain(
            lastWeekDailyStatistics = lastWeekDailyStatistics.orEmpty().map {
                DailyStatisticDomain(
                    sessionTime = it.sessionTime ?: 0L,
                    uploadedBytes = it.uploadedBytes ?: 0L,
                    downloadedBytes = it.downloadedBytes ?: 0L,
                    day = it.day.orEmpty()
                )
            },
            lastWeekSessionTime = lastWeekSessionTime,
            longestSessionTime = longestSessionTime,
            ipAddress = ipAddress
        )
}
