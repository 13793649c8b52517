/*
 * Republishes the observer's connectivity StateFlow for subclasses and starts collecting it in
 * viewModelScope as soon as the view model is constructed.
 */
package app.ui.map

import com.dordarix.vpn.ui.common.NetworkConnectivityObserver
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.viewModelScope

abstract class ConnectivityViewModel(connectivityObserver: NetworkConnectivityObserver) :
    BaseViewModel() {
    val connectivityFlow: StateFlow<Boolean> = connectivityObserver.connectedFlow

    init {
        connectivityFlow.launchIn(viewModelScope)
    }
}
