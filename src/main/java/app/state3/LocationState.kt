/*
 * Turns the connection preferences and map markers into hot StateFlows that start eagerly in the
 * application scope. Each flow holds its latest value for readers, even when nothing is collecting
 * it.
 */
package app.state3

import com.dordarix.vpn.data.preferences.ConnectionPreferencesManager
import com.dordarix.vpn.domain.usecase.ObserveMapMarkersUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class LocationState(
    applicationScope: CoroutineScope,
    observeMapMarkersUseCase: ObserveMapMarkersUseCase,
    connectionPreferencesManager: ConnectionPreferencesManager
) {
    /**
     * serverFlow follows the paused-city stream, not a server stream. Its initial value differs
     * from the "-" placeholder that city and country show before their streams first emit.
     */
    val serverFlow: StateFlow<String?> = connectionPreferencesManager.observePausedCityChanges()
        .stateIn(applicationScope, SharingStarted.Eagerly, "")
    val cityFlow: StateFlow<String?> = connectionPreferencesManager.observeCityChanges()
        .stateIn(applicationScope, SharingStarted.Eagerly, "-")
    val countryFlow: StateFlow<String?> = connectionPreferencesManager.observeCountryChanges()
        .stateIn(applicationScope, SharingStarted.Eagerly, "-")
    val appListFlow = observeMapMarkersUseCase.observeMapMarkers()
        .stateIn(applicationScope, SharingStarted.Eagerly, emptyList<Any?>())

}
