/*
 * Base view model for TV screens that holds a registration flag, a connection header stream and an
 * on-demand IP lookup. On creation it collects contact-info updates in viewModelScope and copies
 * each one into the registration flag. If that upstream fails, the web socket is disconnected and
 * collection stops. The connection header maps each pair from the connection-change flow through
 * ObserveConnectionChangesLambda.
 */
package pridanix.tv.ui.base

import androidx.lifecycle.viewModelScope
import app.ui.map.BaseViewModel
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.repository.StatisticsRepository
import com.dordarix.vpn.data.websockets.WebSocketManager
import com.dordarix.vpn.domain.usecase.ConnectionChangesUseCase
import com.dordarix.vpn.domain.usecase.ObserveConnectionChangesLambda
import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

open class BaseTvViewModel(
    private val ipAddressRepository: StatisticsRepository,
    private val userPreferencesManager: UserPreferencesManager,
    val webSocketManager: WebSocketManager,
    private val registrationStatusUseCase: ContactUsUseCase,
    private val vpnUseCase: ConnectionChangesUseCase,
) : BaseViewModel() {

    /**
     * Starts false, so observers see an unregistered state until the first contact-info value
     * arrives.
     */
    private val isRegisteredState = MutableStateFlow(false)
    val isRegistered = isRegisteredState.asStateFlow()
    /** The TV connection header: the stored map information with the registration flag. */
    val connectionInfo = vpnUseCase.observeConnectionChanges().map { (map, isRegistered) -> ObserveConnectionChangesLambda(vpnUseCase).invoke(map, isRegistered) }

    init {
        viewModelScope.launch {
            registrationStatusUseCase.observeContactInfo()
                .catch { webSocketManager.disconnect() }
                .collect { registration ->
                    isRegisteredState.value = registration as Boolean
                }
        }
    }

    /**
     * Cold flow: each collection first asks userPreferencesManager whether the user is registered,
     * so unregistered users never reach the repository. Any failure is logged, and the flow ends
     * without emitting.
     */
    fun getCurrentIpAddress(): Flow<String> = flow {
        val ipAddress = if (!userPreferencesManager.isRegistered()) {
            ""
        } else {
            ipAddressRepository.getMyIp()
        }
        emit(ipAddress)
    }.catch { e ->
        Timber.tag("BaseTvViewModel")
        Timber.e("Error in getCurrentIpAddress: $e")
    }
}
