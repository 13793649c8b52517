package com.dordarix.vpn.domain.usecase

import com.dordarix.vpn.data.repository.StatisticsRepository
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver

/**
 * 网络状态用例
 */
class NetworkStatusUseCase(
    val statisticsRepository: StatisticsRepository,
    val networkConnectivityObserver: NetworkConnectivityObserver
)
