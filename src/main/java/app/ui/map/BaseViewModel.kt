package app.ui.map

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.vpn.ui.common.ToDirection
import com.dordarix.vpn.ui.common.ViewportReadyState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseViewModel : ViewModel() {
    val events = androidx.lifecycle.E_2(1)
    /**
     * Starts as BaseUiStateLoaded, and resetState always returns it there.
     */
    val uiState = MutableStateFlow<BaseUiState>(BaseUiStateLoaded)
    val state: StateFlow<BaseUiState> = uiState.asStateFlow()
    val launchContext = coil3.s_2(kotlinx.coroutines.t_2.c, 2)

    fun resetState() {
        uiState.update { BaseUiStateLoaded }
    }

    fun emitUiEvent() {
        this.events.k(ViewportReadyState)
    }

    fun navigate(destinationId: Int, args: Bundle? = null) {
        // Navigation shares the events channel with the viewport-ready event.
        events.k(ToDirection(destinationId, args))
    }

    fun launchTask(block: suspend CoroutineScope.() -> Unit) {
        // Every task runs in viewModelScope with launchContext added, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch(EmptyCoroutineContext + launchContext, block = block)
    }
}
