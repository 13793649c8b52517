/*
 * Builds connection info from map information through the connection observer, drops the
 * observer's first component, and takes the connected state from the given flag instead.
 */
package com.dordarix.vpn.domain.usecase

import com.dordarix.vpn.domain.model.MapInformationDomain
import connection.ConnectionInfo

/**
 * Combines the map information with the protection flag into the connection info.
 */
internal class ObserveConnectionChangesLambda(private val useCase: ConnectionChangesUseCase) {
    suspend fun invoke(map: MapInformationDomain, isEnabled: Boolean): ConnectionInfo {
        // Destructuring is positional, so reordering the returned type's components would silently
        // shift status, flag, country and city.
        val (_, status, flag, country, city) = useCase.connectionObserver.toConnectionInfo(map)
        return ConnectionInfo(
            isConnected = isEnabled,
            isConnecting = status,
            flagResId = flag,
            countryName = country,
            cityName = city
        )
    }
}
