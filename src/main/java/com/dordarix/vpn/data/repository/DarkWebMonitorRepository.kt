/*
 * Wraps the dark web monitor service calls in cold flows that list, add and delete monitored
 * emails. Each flow emits the single response of its call and runs upstream on the IO dispatcher.
 * The service client is created lazily on first use.
 */
package com.dordarix.vpn.data.repository

import app.barcode.AnalyticsSource
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.ui.HttpClientFactory
import dispatch.DispatcherProvider
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.darkweb.model.MonitorEmailRequestDto
import com.dordarix.vpn.data.webservice.DarkWebMonitorService
import com.dordarix.vpn.ui.VpnWebServiceFactory

class DarkWebMonitorRepository(
    internal val vpnWebServiceFactory: HttpClientFactory,
    internal val preferencesManager: VpnPreferencesManager,
    internal val monitorSource: AnalyticsSource,
    private val dispatcherProvider: DispatcherProvider
) {

    internal val webService by lazy {
        // An empty dynamic base URL falls back to the default. The URL is read only once, when the
        // lazy value is built, so later preference changes don't reach this client.
        vpnWebServiceFactory.createClient(preferencesManager.getDynamicBaseUrl().ifEmpty { VpnWebServiceFactory.DEFAULT_BASE_URL })
            .create(DarkWebMonitorService::class.java)
    }

    fun getMonitoredEmails() = flow {
        emit(webService.getMonitoredEmails())
    }.flowOn(dispatcherProvider.IO)

    fun addEmailToMonitor(email: String) = flow {
        // The email is wrapped in a request body as given, without any check on this side.
        emit(
            webService.addEmailToMonitor(
                MonitorEmailRequestDto(email = email)
            )
        )
    }.flowOn(dispatcherProvider.IO)

    fun deleteMonitoredEmail(emailId: Int) = flow {
        // The caller's emailId is passed to the service as its monitorId.
        emit(
            webService.deleteMonitoredEmail(
                monitorId = emailId
            )
        )
    }.flowOn(dispatcherProvider.IO)
}
