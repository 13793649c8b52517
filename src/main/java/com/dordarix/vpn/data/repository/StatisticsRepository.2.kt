/*
 * Reads the current IP reported by the web service and exposes the database held by a
 * DatabaseHolder. The web service comes from the factory on first use, and statistics are emitted
 * on the io dispatcher.
 */
package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.webservice.VpnWebService
import com.dordarix.vpn.ui.HttpClientFactory
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver
import app.barcode.AnalyticsSource
import app.holder.DatabaseHolder
import dispatch.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class StatisticsRepository @Inject constructor(
    private val networkSource: AnalyticsSource,
    private val vpnWebServiceFactory: HttpClientFactory,
    private val statisticsDao: DatabaseHolder,
    private val networkConnectivityObserver: NetworkConnectivityObserver,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * The module is read once on first access and used as a VpnWebService.
     */
    private val lazyWebService: VpnWebService by lazy {
        vpnWebServiceFactory.module
    }

    /**
     * Suspends for a network call without catching, so errors reach the caller. A null data or
     * currentIp yields an empty string.
     */
    suspend fun getMyIp(): String {
        val webService = lazyWebService
        val response = webService.getMyIp()
        return response.data?.currentIp ?: ""
    }

    fun getStatistics(): Flow<Any?> = flow {
        // Emits the holder's database object once per collection.
        emit(statisticsDao.database)
    }.flowOn(dispatcherProvider.io)


}
