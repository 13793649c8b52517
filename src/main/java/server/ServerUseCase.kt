package server

import com.dordarix.vpn.data.preferences.MapMarkerListTypeToken
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.repository.MapRepository
import com.dordarix.vpn.domain.model.MapMarkerDomain
import com.dordarix.vpn.domain.model.VpnConnectDomain
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/**
 * The server use case (kind 10 of the minifier-merged app.ui.util2.TaggedHolder, built from the
 * map repository and the VPN preferences): the connect credentials for a city or a country.
 */
class ServerUseCase(
    private val mapRepository: MapRepository,
    private val preferencesManager: VpnPreferencesManager,
) {
    /**
     * A city stored among the private cities ("PrivateCities", matched on [city]) is asked for with
     * its own gateways (none when [cityId] is null); any other city or country with
     * [fallbackRegionIds]. A missing or unparsable list counts as empty.
     */
    fun connect(cityId: String?, countryCode: String?, city: String?, fallbackRegionIds: List<String>): Flow<VpnConnectDomain> {
        val privateCitiesJson = preferencesManager.preferences.getString("PrivateCities", null)
        val cities: List<MapMarkerDomain> = try {
            if (privateCitiesJson != null) {
                preferencesManager.gson.fromJson<List<MapMarkerDomain>>(privateCitiesJson, MapMarkerListTypeToken().type) ?: emptyList()
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }
        val cityObj = cities.firstOrNull { it.city == city }
        val gateways = when {
            cityObj == null -> fallbackRegionIds
            cityId != null -> cityObj.apiGateways
            else -> emptyList()
        }
        // Locale.ROOT keeps the uppercasing independent of the device locale. The third argument
        // is true only for an empty cityId, not a null one.
        return mapRepository.getConnectCredentials(
            cityId?.uppercase(Locale.ROOT),
            countryCode?.uppercase(Locale.ROOT),
            cityId?.isEmpty() == true,
            gateways,
        )
    }
}
