/*
 * Loads a security score through a use case, maps each result into a SecurityScoreState and
 * publishes it on uiStateFlow, while reporting loading and loaded status through the base uiState.
 * A load runs once on construction and again on every emission of the observed flow. Each new load
 * cancels the one before it, so only the latest request is still being collected.
 */
package com.dordarix.vpn.ui.features.profile.securityscore

import androidx.lifecycle.viewModelScope
import app.ui.map.BaseUiStateLoaded
import app.ui.map.BaseViewModel
import app.ui.map.LoadingState
import com.dordarix.vpn.domain.usecase.security_score.SecurityScoreUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber as Logger
import mapping.Mapper as SecurityScoreMapper

/**
 * ViewModel for the security score screen.
 * Converts SecurityScoreUseCase output to SecurityScoreState and exposes it as uiStateFlow.
 */
class SecurityScoreViewModel(
    private val getSecurityScoreUseCase: SecurityScoreUseCase,
    private val observeFeaturesUseCase: SecurityScoreUseCase,
    private val mapper: SecurityScoreMapper<*, *>,
) : BaseViewModel() {
    /**
     * Holds an empty list and score 0 until the first load succeeds; a failed load leaves the last
     * value in place.
     */
    private val _uiStateFlow = MutableStateFlow(SecurityScoreState(emptyList(), 0))
    val uiStateFlow = _uiStateFlow.asStateFlow()
    /**
     * Null until the first load starts.
     */
    private var loadJob: Job? = null

    init {
        getSecurityScoreInfo()
        launchTask {
            // Reload the score every time the observed source emits
            observeFeaturesUseCase.observe().collect {
                // Each emission starts its own load; an earlier load still running is cancelled
                // first.
                getSecurityScoreInfo()
            }
        }
    }
    fun getSecurityScoreInfo() {
        loadJob?.cancel()
        // viewModelScope also cancels the load when the ViewModel is cleared.
        loadJob = viewModelScope.launch {
            getSecurityScoreUseCase()
                .onStart { uiState.update { LoadingState } }
                .map { unmapped -> SecurityScoreState(unmapped.items, unmapped.securityScore) }
                .catch { e ->
                    Logger.tag("SecurityScoreViewModel")
                    // A null message is logged as an empty string.
                    Logger.e(e.message.orEmpty())
                    // Clears loading even on failure so the screen does not stay in LoadingState.
                    uiState.update { BaseUiStateLoaded }
                }
                .collect { state ->
                    uiState.update { BaseUiStateLoaded }

                    _uiStateFlow.update { state }
                }
        }
    }
}
