/*
 * Runs a device-code sign-in for the TV screen. onTryAgain, started from init, checks connectivity
 * and asks userRepository for an auth link. On success it starts a countdown and a server-event
 * listener for that code. When the countdown ends without sign-in, a fresh code is requested. An
 * incoming auth token is saved, then isAuthorized is set, which the screen uses to navigate. All
 * results go into one state flow.
 */
package pridanix.tv.ui.screens.auth

import androidx.lifecycle.viewModelScope
import app.ui.map.BaseViewModel
import com.dordarix.vpn.data.repository.getAuthLink
import com.dordarix.vpn.domain.usecase.auth.AuthUseCase
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repositories.RepositoryHolder

@HiltViewModel
class AuthTvViewModel @Inject constructor(
    private val authRepository: RepositoryHolder,
    internal val userRepository: RepositoryHolder,
    private val sessionRepository: RepositoryHolder,
    internal val authUseCase: AuthUseCase,
    internal val connectivityObserver: NetworkConnectivityObserver,
) : BaseViewModel() {

    /**
     * Each job is cancelled before it is replaced, so only one countdown and one event listener
     * run at a time.
     */
    private var countdownJob: Job? = null
    private var authEventJob: Job? = null

    private val _uiState = MutableStateFlow(
        AuthTvScreenState(
            userCode = "",
            activationUri = "",
            activationUriComplete = "",
            qrCodeBitmap = null,
            remainingTimeSeconds = 0,
            remainingTimeFormatted = "",
            isLoading = false,
            isAuthorized = false,
            isCodeGenerationError = false,
            isInternetNotAvailable = false,
        ),
    )
    internal val uiStateFlow: MutableStateFlow<AuthTvScreenState> get() = _uiState

    init {
        // Requests a code as soon as the view model is built, so the screen opens in the loading
        // state.
        onTryAgain()
    }

    /**
     * Drops the shared SSE client's event source and nulls it, then stops both jobs, so no events
     * or ticks arrive after the screen is gone.
     */
    override fun onCleared() {
        // Close the open SSE connection
        val sseClient = sessionRepository.repository.sseClient
        sseClient.eventSource?.cancel()
        sseClient.eventSource = null
        countdownJob?.cancel()
        authEventJob?.cancel()
    }

    internal fun startCountdown(seconds: Long) {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // A wall-clock deadline keeps the count true even if a delay runs late. With seconds =
            // 300, integer division shows 300, or 299 once a few milliseconds pass, then about one
            // less each second.
            val endTime = System.currentTimeMillis() + seconds * 1000
            while (System.currentTimeMillis() < endTime) {
                val remaining = (endTime - System.currentTimeMillis()) / 1000
                _uiState.update { it.copy(remainingTimeSeconds = remaining) }
                delay(1_000)
            }
            // An expired code that was not used is replaced by a fresh request.
            if (_uiState.value.isAuthorized.not()) {
                countdownJob?.cancel()
                onTryAgain()
            }
        }
    }

    fun onTryAgain() {
        viewModelScope.launch {
            // Clears the old code and errors before the request. isAuthorized is left untouched
            // here.
            _uiState.update {
                it.copy(
                    userCode = "",
                    activationUri = "",
                    activationUriComplete = "",
                    qrCodeBitmap = null,
                    remainingTimeSeconds = 0,
                    remainingTimeFormatted = "",
                    isLoading = true,
                    isCodeGenerationError = false,
                    isInternetNotAvailable = false,
                )
            }

            // Without connectivity no request is made; only the offline flag is shown.
            if (connectivityObserver.hasInternetCapability().not()) {
                _uiState.update {
                    it.copy(
                        isInternetNotAvailable = true,
                        isLoading = false,
                    )
                }
                return@launch
            }

            userRepository.repository
                .getAuthLink()
                .catch {
                    _uiState.update {
                        it.copy(
                            isCodeGenerationError = true,
                            isLoading = false,
                        )
                    }
                }
                .collect { data ->
                    _uiState.update {
                        it.copy(
                            userCode = data.userCode,
                            activationUri = data.activationUri.removePrefix("https://"),
                            activationUriComplete = data.activationUriComplete,
                            qrCodeBitmap = data.qrCodeBitmap,
                            remainingTimeSeconds = data.remainingTimeSeconds,
                            isLoading = false,
                            isInternetNotAvailable = false,
                        )
                    }
                    // Runs after the state update, so observeAuthEvent reads the new userCode.
                    startCountdown(data.remainingTimeSeconds)
                    observeAuthEvent()
                }
        }
    }

    /** The steps' name for requesting a fresh code (same as [onTryAgain]). */
    fun getAuthLink() = onTryAgain()

    internal fun observeAuthEvent() {
        authEventJob?.cancel()
        authEventJob = viewModelScope.launch {
            // Subscribes to the events for the current user code; each event's token is handled in
            // turn.
            userRepository.repository.observeAuthSseEvent(userCode = _uiState.value.userCode)
                .collect { event ->
                    handleAuthToken(event.authToken)
                }
        }
    }

    private fun handleAuthToken(authToken: String) {
        launchTask {
            // If saving the tokens throws, loading ends but isAuthorized stays false, so the
            // screen does not navigate.
            flow { emit(authUseCase.authRepository.saveAccessAndRefreshTokens(authToken)) }
                .catch {
                    _uiState.update { it.copy(isLoading = false, isAuthorized = false) }
                }
                .collect {
                    // The session is stored before isAuthorized becomes true. The screen therefore
                    // navigates back only after the tokens are saved.
                    _uiState.update {
                        it.copy(isLoading = false, isAuthorized = true)
                    }
                }
        }
    }
}
