package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.common.LogsFileProvider
import com.dordarix.vpn.data.webservice.VpnWebService
import com.dordarix.vpn.domain.model.contactus.IssueReportsRequestDomain
import com.dordarix.vpn.ui.HttpClientFactory
import dispatch.DispatcherProvider
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.ui.util2.EncryptedPreferences

class ContactUsRepository(
    private val vpnWebServiceFactory: HttpClientFactory,
    internal val commonDataSource: LogsFileProvider,
    internal val analyticsSource: EncryptedPreferences,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Built once, on first use inside a flow, so the client is created on the IO dispatcher and
     * then shared by every flow from this repository instance.
     */
    internal val webService by lazy {
        vpnWebServiceFactory.buildClient()
    }

    /**
     * Cold flow: each collection sends a new delete request.
     */
    fun deleteAccount() = flow {
        emit(webService.deleteAccount())
    }.flowOn(dispatcherProvider.IO)

    fun sendIssueReports(requestDomain: IssueReportsRequestDomain) = flow {
        val client: VpnWebService = webService
        // With no logs file part, the flow completes without emitting, so collectors get no
        // response at all.
        commonDataSource.getLogsFilePart()?.let { it ->
            emit(
                client.postIssueReports(
                    destinationPart = it,
                    countryCode = client.getUserCountryCode(),
                    firstName = requestDomain.firstName,
                    lastName = requestDomain.lastName,
                    sourceEmail = requestDomain.sourceEmail,
                    destinationEmail = requestDomain.destinationEmail,
                    serverLocation = requestDomain.serverLocation,
                    issueType = requestDomain.issueType,
                    message = requestDomain.message
                )
            )
        }
    }.flowOn(dispatcherProvider.IO)

    fun sendFeatureSuggestions(message: String, agree: Boolean) = flow {
        val client: VpnWebService = webService
        emit(
            client.postSuggestions(
                countryCode = client.getUserCountryCode(),
                userId = analyticsSource.getUserId(),
                message = message,
                agree = agree
            )
        )
    }.flowOn(dispatcherProvider.IO)
}
