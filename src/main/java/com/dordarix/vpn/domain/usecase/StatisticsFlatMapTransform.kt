package com.dordarix.vpn.domain.usecase

import com.dordarix.vpn.domain.model.statistics.StatisticsInfoDomain
import kotlinx.coroutines.flow.FlowCollector
import org.strongswan.android.logic.CharonVpnService

/**
 * flatMapLatest block of the statistics flow: fills in the current IP, or "-" while the VPN service is not running.
 */
class StatisticsFlatMapTransform(private val useCase: NetworkStatusUseCase) {
    /**
     * The service flag is read only per upstream value, so a start or stop alone emits nothing.
     */
    suspend fun invoke(collector: FlowCollector<StatisticsInfoDomain>, domain: StatisticsInfoDomain) {
        val currentIp = if (!CharonVpnService.isVpnServiceRunning) {
            "-"
        } else {
            useCase.statisticsRepository.getMyIp()
        }
        collector.emit(domain.copy(ipAddress = currentIp))
    }
}
