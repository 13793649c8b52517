/*
 * Emits the stored map markers after running them through the environment's mapAll, and emits
 * again whenever the map information or the private cities change.
 */
package com.dordarix.vpn.domain.usecase

import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import app.factory.AppEnvironment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * 观察地图上的标记点用例
 * 合并地图标记与 VPN 偏好数据（Flow combine）+ map
 */
class ObserveMapMarkersUseCase(
    val vpnPreferences: VpnPreferencesManager,
    val userPreferences: UserPreferencesManager,
    val markerProvider: AppEnvironment
) {

    /**
     * map(MapInformation -> markers) -> combine(privateCities) -> map(Mapper.mapAll)
     */
    fun observeMapMarkers(): Flow<List<*>> {
        val mapMarkersFlow = userPreferences.observeMapInformation()
            .map { mapInfo ->
                mapInfo.markers
            }

        val privateCitiesFlow = vpnPreferences.observePrivateCities()

        // The private cities value is ignored and only triggers an emission, so a change in cities
        // re-maps the same markers. Nothing is emitted until both flows have produced a value.
        return combine(mapMarkersFlow, privateCitiesFlow) { markers, _ ->
            markers
        }.map { markers ->
            markerProvider.mapAll(markers)
        }
    }
}
