/*
 * Gives screen view models a shared UI-state flow that starts as BaseUiStateLoaded, a one-shot
 * event stream for navigation and other signals, and a coroutine launcher that logs uncaught
 * failures with Timber. Subclasses write uiState and observers read state, its read-only view.
 * resetState returns the flow to loaded.
 */
package app.ui.map

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.vpn.ui.common.ToDirection
import com.dordarix.vpn.ui.common.ViewportReadyState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseViewModel : ViewModel() {
    val events = SingleLiveEvent<Any>()
    val uiState = MutableStateFlow<BaseUiState>(BaseUiStateLoaded)
    val state: StateFlow<BaseUiState> = uiState.asStateFlow()
    /**
     * Attached to every launchTask coroutine, so an uncaught throwable is logged and that
     * coroutine ends instead of reaching the thread's default handler.
     */
    val launchContext = CoroutineExceptionHandler { _, throwable -> timber.log.Timber.e(throwable) }

    fun resetState() {
        uiState.update { BaseUiStateLoaded }
    }

    fun emitUiEvent() {
        // Posted: callers emit from any thread (ExcludedAppsViewModel from its io dispatcher).
        this.events.postValue(ViewportReadyState.INSTANCE)
    }

    /** The fragments' name for emitUiEvent: posts the back event. */
    fun navigateBack() = emitUiEvent()

    fun navigate(destinationId: Int, args: Bundle? = null) {
        events.value = ToDirection(destinationId, args)
    }

    fun launchTask(block: suspend CoroutineScope.() -> Unit) {
        // Runs in viewModelScope, so the block is cancelled when the view model is cleared.
        viewModelScope.launch(EmptyCoroutineContext + launchContext, block = block)
    }
}
