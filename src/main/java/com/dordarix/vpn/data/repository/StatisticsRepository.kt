/*
 * Supplies usage statistics and the device's public IP from a web service, with a local database
 * cache for statistics. getStatistics first emits any cached statistics, then fetches fresh data
 * when the device has internet. It maps that data through the analytics source, stores it and
 * emits it again. One lazily built web client serves both calls.
 */
package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.local.model.StatisticsEntity
import com.dordarix.vpn.data.webservice.VpnWebService
import com.dordarix.vpn.domain.model.statistics.DailyStatisticDomain
import com.dordarix.vpn.domain.model.statistics.StatisticsInfoDomain
import com.dordarix.vpn.ui.HttpClientFactory
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver
import app.barcode.AnalyticsSource
import app.holder.DatabaseHolder
import app.holder.getStatistics
import app.holder.upsert
import dispatch.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

@Singleton
class StatisticsRepository @Inject constructor(
    internal val networkSource: AnalyticsSource,
    internal val vpnWebServiceFactory: HttpClientFactory,
    internal val statisticsDao: DatabaseHolder,
    internal val networkConnectivityObserver: NetworkConnectivityObserver,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Resolved on first use, so the factory's client is not built during construction.
     */
    internal val lazyWebService: Lazy<VpnWebService> = lazy {
        vpnWebServiceFactory.createClient("https://api-gateway.service.example/").create()
    }

    suspend fun getMyIp(): String {
        val webService = lazyWebService.value
        val response = webService.getMyIp()
        // Returns an empty string when the response has no data or no current IP. Errors thrown by
        // the call itself are not caught here.
        return response.data?.currentIp ?: ""
    }
}

/**
 * Collectors receive zero, one or two emissions: cached data first, then fresh data. There are
 * none when the cache is empty or unreadable and there is no network or no response data.
 */
internal fun StatisticsRepository.getStatistics(): Flow<StatisticsInfoDomain> = flow {
    // First emit cached data if available
    var cached: StatisticsEntity? = null
    // A cache read failure is logged and swallowed, so the network step still runs.
    try {
        cached = statisticsDao.getStatistics()
        Timber.tag("StatisticsRepository")
        Timber.d("Cached statistics: $cached")
    } catch (e: Throwable) {
        Timber.tag("StatisticsRepository")
        Timber.e(e, "Failed to read cached statistics, will continue with network")
    }
    // The cached value carries no IP, so ipAddress is empty. The daily list keeps only elements
    // that are DailyStatisticDomain.
    cached?.let {
        emit(
            StatisticsInfoDomain(
                lastWeekDailyStatistics = it.lastWeekDailyStatistics.filterIsInstance<DailyStatisticDomain>(),
                lastWeekSessionTime = it.lastWeekSessionTime,
                longestSessionTime = it.longestSessionTime,
                ipAddress = ""
            )
        )
    }

    // Then fetch fresh data from network
    if (networkConnectivityObserver.hasInternetCapability()) {
        // Unlike the cache read, network errors are not caught and propagate to the collector
        // after any cached emission.
        val response = lazyWebService.value.getStatistics()
        response.data?.let { statisticsData ->
            val domain = with(networkSource) { statisticsData.toStatisticsInfo() }
            Timber.tag("StatisticsRepository")
            Timber.d("Statistics from BE: $domain")
            // The row is always written with id 0, so every successful fetch uses the same key.
            statisticsDao.upsert(
                StatisticsEntity(
                    id = 0,
                    lastWeekDailyStatistics = domain.lastWeekDailyStatistics,
                    lastWeekSessionTime = domain.lastWeekSessionTime,
                    longestSessionTime = domain.longestSessionTime
                )
            )
            // Emission happens after the upsert, so the cache is already updated when collectors
            // see the fresh data.
            emit(domain)
        }
    }
}
