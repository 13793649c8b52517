/*
 * Exposes account deletion, issue reports and feature suggestions as cold flows. Each flow hands
 * this repository to a helper that runs with the flow collector as receiver, and flowOn moves that
 * work onto the IO dispatcher. Nothing runs until a flow is collected, and each collection runs
 * its helper again.
 */
package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.common.LogsFileProvider
import com.dordarix.vpn.data.webservice.VpnWebService
import com.dordarix.vpn.domain.model.contactus.IssueReportsRequestDomain
import com.dordarix.vpn.ui.HttpClientFactory
import com.dordarix.vpn.ui.VpnWebServiceFactory
import dispatch.DispatcherProvider
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.ui.util2.EncryptedPreferences

class ContactUsRepository(
    internal val vpnWebServiceFactory: HttpClientFactory,
    internal val commonDataSource: LogsFileProvider,
    internal val analyticsSource: EncryptedPreferences,
    private val dispatcherProvider: DispatcherProvider
) {

    internal val webService by lazy {
        // The client is built on first access, always against the default base URL, and is then
        // kept for the repository's lifetime.
        vpnWebServiceFactory.createClient(VpnWebServiceFactory.DEFAULT_BASE_URL).create(VpnWebService::class.java)
    }

    fun deleteAccount() = flow {
        deleteAccountFlow(this@ContactUsRepository)
    }.flowOn(dispatcherProvider.IO)

    fun sendIssueReports(requestDomain: IssueReportsRequestDomain) = flow {
        sendIssueReportsFlow(this@ContactUsRepository, requestDomain)
    }.flowOn(dispatcherProvider.IO)

    fun sendFeatureSuggestions(message: String, agree: Boolean) = flow {
        // The helper takes agree before message, which is the reverse of this method's parameter
        // order.
        sendFeatureSuggestionsFlow(this@ContactUsRepository, agree, message)
    }.flowOn(dispatcherProvider.IO)
}
