package com.dordarix.vpn.data.repository

import app.barcode.AnalyticsSource
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.ui.HttpClientFactory
import dispatch.DispatcherProvider
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.ui.util2.EncryptedPreferences

class DarkWebMonitorRepository(
    private val vpnWebServiceFactory: HttpClientFactory,
    private val preferencesManager: VpnPreferencesManager,
    private val monitorSource: AnalyticsSource,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Built once, on first use inside a flow, and then shared by every flow from this repository
     * instance.
     */
    internal val webService by lazy {
        vpnWebServiceFactory.buildClient()
    }

    fun getMonitoredEmails() = flow {
        emit(webService.getMonitoredEmails())
    }.flowOn(dispatcherProvider.IO)

    fun addEmailToMonitor(email: String) = flow {
        val client = webService

        // Fetched before the add request, so a failure here ends the flow without calling
        // addEmailToMonitor.
        val userCountryCode = client.getUserCountryCode()
        val userEmail = preferencesManager.getUserEmail()
        // Throws ClassCastException unless monitorSource is an EncryptedPreferences.
        val userId = (monitorSource as EncryptedPreferences).getUserId()

        emit(
            webService.addEmailToMonitor(
                countryCode = userCountryCode,
                userId = userId,
                email = email,
                myEmail = userEmail ?: ""
            )
        )
    }.flowOn(dispatcherProvider.IO)

    fun deleteMonitoredEmail(emailId: Int) = flow {
        emit(
            webService.deleteMonitoredEmail(
                id = emailId
            )
        )
    }.flowOn(dispatcherProvider.IO)
}
