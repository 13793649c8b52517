/*
 * Keeps the statistics screen state in one MutableStateFlow, exposed read-only, and fed from three
 * places. Init seeds subscription data from preferences, StatisticsStateCollector instances write
 * registration, statistics and subscription values, and updateConnection merges connection
 * changes. The plain connection fields are shared with the collector, which copies them into each
 * statistics value it receives. registeredFlow separately mirrors the IP address, using "-" for
 * null.
 */
package com.dordarix.vpn.ui.features.statistics

import androidx.lifecycle.viewModelScope
import app.ui.map.BaseUiStateLoaded
import app.ui.map.ConnectivityViewModel
import app.ui.mapper.StatisticsMapper
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.domain.usecase.NetworkStatusUseCase
import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase
import com.dordarix.vpn.domain.model.user.PurchaseChannel
import com.dordarix.vpn.ui.common.IpAddressStateManager
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver
import com.dordarix.vpn.ui.model.ConnectionState
import tracker.VpnTimeTracker
import expiration.NotExpiring
import expiration.subscriptionExpirationOf
import uistate.StatisticsUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StatisticsViewModel(

    private val contactUsUseCase: ContactUsUseCase,
    internal val statisticsUseCase: NetworkStatusUseCase,
    internal val supportUseCase: ContactUsUseCase,
    val statisticsMapper: StatisticsMapper,
    internal val preferences: VpnPreferencesManager,
    internal val userPreferences: UserPreferencesManager,
    internal val vpnTimeTracker: VpnTimeTracker,

    connectivityObserver: NetworkConnectivityObserver,
    ipAddressStateManager: IpAddressStateManager,
    applicationScope: CoroutineScope
) : ConnectivityViewModel(connectivityObserver) {
    internal val statisticsState = MutableStateFlow(
        StatisticsUiState(null, false, false, true,
            PurchaseChannel.UNKNOWN, NotExpiring, Int.MIN_VALUE)
    )
    internal val uiStateFlow: StateFlow<StatisticsUiState> = statisticsState.asStateFlow()

    /**
     * Read once at construction; a missing or null value becomes an empty string.
     */
    val lastServerCity = preferences.preferences.getString("LastConnectedServerCity", "") ?: ""

    /**
     * connectionState, serverCity, serverLocation and elapsedTime are read by case 1 of
     * StatisticsStateCollector, so a statistics value shows them only if they were set before it
     * arrived.
     */
    internal var connectionState: ConnectionState =
        ConnectionState.DISCONNECTED

    var serverCity: String = ""

    var serverLocation: String = ""

    var elapsedTime: String = "-"
    /**
     * Started eagerly in viewModelScope, so it stops collecting when this view model is
     * cleared; it holds "-" until ipState emits.
     */
    val registeredFlow: StateFlow<String> =
        ipAddressStateManager.ipAddress.map { it ?: "-" }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = "-"
        )


    /**
     * Each true emission from the preference flow starts, through collector case 0, a statistics
     * collection that replaces the previous one.
     */
    private fun observeIsRegistered() {
        viewModelScope.launch {
            userPreferences.observeIsRegistered().collect(StatisticsStateCollector(0, this@StatisticsViewModel))
        }
    }


    fun updateConnection(
        connectionState: ConnectionState,
        ipAddress: String,
        serverCity: String,
        serverLocation: String
    ) {
        this.connectionState = connectionState
        this.serverCity = serverCity
        this.serverLocation = serverLocation

        // Only a disconnect resets elapsedTime; other states keep its last value.
        if (connectionState == ConnectionState.DISCONNECTED) {
            elapsedTime = "-"
        }

        val info = statisticsState.value.statisticsInfo

        // While no statistics have arrived, info is null and the state keeps a null
        // statisticsInfo. On disconnect the IP, city and country take the passed values; otherwise
        // the stored ones stay. For example, connecting to a new city keeps the old city until the
        // next statistics emission copies serverCity in.
        val updated = info?.copy(
            connectionState = connectionState,
            ipAddress = if (connectionState == ConnectionState.DISCONNECTED) ipAddress else info.ipAddress,
            currentSessionConnectionTime = when (connectionState) {
                ConnectionState.DISCONNECTED -> "-"
                else -> elapsedTime
            },
            city = if (connectionState != ConnectionState.DISCONNECTED) {
                info.city
            } else {
                serverCity
            },
            country = if (connectionState != ConnectionState.DISCONNECTED) {
                info.country
            } else {
                serverLocation
            }
        )

        statisticsState.update { it.copy(statisticsInfo = updated) }

    }


    /**
     * Placed after all property initializers, so statisticsState already exists when it runs; the
     * seeding is synchronous, and registration observing starts last.
     */
    init {
        uiState.update { BaseUiStateLoaded }
        val info = userPreferences.getSubscriptionExpirationInfo()
        statisticsState.update {
            it.copy(
            isRecurring = info.isRecurring,
            purchaseChannel = info.purchaseChannel,
            subscriptionExpirationDate = subscriptionExpirationOf(info.expirationDate),
            skippedSubscriptionExpirationValue = vpnTimeTracker.userPreferences.getSkippedSubscriptionExpirationValue()
        )
        }
        runStartupActions()
        observeIsRegistered()
    }
}
