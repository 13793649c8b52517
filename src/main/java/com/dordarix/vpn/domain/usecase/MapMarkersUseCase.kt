package com.dordarix.vpn.domain.usecase

import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.domain.model.MapInformationDomain
import com.dordarix.vpn.domain.model.MapMarkerDomain
import com.dordarix.vpn.ui.model.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber
import vpn.data.GeoPosition

/**
 * The map screen's server catalogue (the view model's MapMarkersUseCase): GET /v1/cities as one
 * marker per city, with the stored selection, recent connections and favourites kept, stored under
 * "MapInfo" where observeMapInformation reads it. A failed request gives the stored information.
 */
suspend operator fun AccountRepositories.invoke(): MapInformationDomain {
    val stored = userRepository.userPreferencesManager.getMapInformation()
    val cities = try {
        userRepository.webService.getCities().data ?: return stored
    } catch (e: Exception) {
        Timber.tag("MapMarkersUseCase").e(e, "getCities failed")
        return stored
    }
    val favourites = stored.markers.filter { it.isFavourite }.map { it.id }.toSet()
    val markers = cities.mapNotNull { dto ->
        val code = dto.code ?: return@mapNotNull null
        MapMarkerDomain(
            id = code,
            position = GeoPosition(dto.coordinates?.latitude ?: 0.0, dto.coordinates?.longitude ?: 0.0),
            countryName = dto.country.orEmpty(),
            countryCode = dto.countryCode,
            connectionState = ConnectionState.DISCONNECTED,
            city = dto.city.orEmpty(),
            apiGateways = dto.apiGateways.orEmpty(),
            isFavourite = code in favourites,
            isPrivate = dto.isPrivate == true
        )
    }
    val information = stored.copy(markers = markers)
    userRepository.userPreferencesManager.saveMapInformation(information)
    return information
}

/**
 * The catalogue as the map collects it: invoke()'s map, its markers sorted and paired with the
 * settings flag (MapInformationPairCollector), then the latest pair's map merged with the map
 * repository's updates (MapInfoLatestTransform), each as Pair(map, flag).
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun AccountRepositories.observeMapInformation(): Flow<Any?> =
    flow<Pair<MapInformationDomain, Boolean>> { MapInformationPairCollector(this, this@observeMapInformation).emit(invoke()) }
        .transformLatest { pair -> MapInfoLatestTransform(this@observeMapInformation).invoke(this, pair) }

/** Stores [information] as JSON under "MapInfo", where getMapInformation and observeMapInformation read it. */
fun UserPreferencesManager.saveMapInformation(information: MapInformationDomain) {
    preferences.edit().putString("MapInfo", gson.toJson(information)).apply()
}
