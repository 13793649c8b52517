/*
 * Holds every value the map screen renders in one immutable snapshot, from account and
 * subscription status to markers, search, servers, loading flags and the chosen data center and
 * limit. Fields cannot be reassigned, so each change produces a new instance, for example through
 * copy.
 */
package app.map.state

import com.dordarix.vpn.domain.model.user.PurchaseChannel
import com.dordarix.vpn.ui.features.map.model.MapTab
import mapsupport.MinutesLimit
import mapsupport.TimeLimit
import vpn.data.DataCenter
import vpn.data.MapInformation
import vpn.data.MapMarker
import expiration.SubscriptionExpiration as AppDialog

/**
 * Fields without defaults must be supplied at construction; the rest start with no selected
 * country, marker or data center, flag id 0, MinutesLimit(30) with timeLimitMinutes 0, and no
 * cities. countriesMap allows null keys and null lists.
 */
data class MapUiState(
    val mapInformation: MapInformation,
    val isRegistered: Boolean,
    val isUserHasActiveSubscription: Boolean,
    val isRegistrationDataLoaded: Boolean,
    val countriesMap: Map<String?, List<MapMarker>?>,
    val selectedCountryName: String? = null,
    val selectedCountryFlagId: Int = 0,
    val citiesOfSelectedCountry: List<MapMarker>,
    val searchQuery: String,
    val availableServers: List<String>,
    val isLoadingServers: Boolean,
    val favouriteMarkers: List<MapMarker>,
    val allMarkers: List<MapMarker>,
    val selectedTab: MapTab,
    val isLoadingAuthLinks: Boolean,
    val isLoadingIpAddress: Boolean,
    val ipAddress: String?,
    val subscriptionDaysLeft: Int,
    val isSubscriptionRecurring: Boolean,
    val purchaseChannel: PurchaseChannel,
    val subscriptionExpiration: AppDialog,
    val skippedSubscriptionExpirationValue: Int,
    // The map view model's data-center choice and time limit
    val selectedDataCenter: DataCenter? = null,
    val selectedLimit: TimeLimit = MinutesLimit(30),
    val timeLimitMinutes: Int = 0,
    // Set only by MapScreenLambda's state update (kind 2)
    val availableCities: Map<String, List<String>> = emptyMap(),
    // Cleared only by SettingsTvLambda's map refresh (kind 4)
    val selectedMarker: MapMarker? = null
)
