/*
 * Backs the account-deletion screen with two read-only state flows: the user's email, loaded once
 * when the model is created, and a flag that turns true after the delete use case emits. A
 * deletion sets the inherited uiState to LoadingState when collection starts, then back to
 * BaseUiStateLoaded on either a result or an error.
 */
package com.dordarix.vpn.ui.features.profile.delete_account

import timber.log.Timber
import androidx.lifecycle.viewModelScope
import app.ui.map.BaseUiStateLoaded
import app.ui.map.BaseViewModel
import app.ui.map.LoadingState
import com.dordarix.vpn.domain.usecase.contactus.DeleteAccountUseCase
import com.dordarix.vpn.domain.usecase.user.GetUserInfoUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
    private val contactUseCase: DeleteAccountUseCase,
    private val userUseCase: GetUserInfoUseCase,
) : BaseViewModel() {

    private val deleteSucceededState = MutableStateFlow(false)
    val deleteSucceeded = deleteSucceededState.asStateFlow()

    private val emailState = MutableStateFlow("")
    val email = emailState.asStateFlow()

    init {
        viewModelScope.launch {
            // A failure is only logged, so the email stays an empty string.
            userUseCase.getUserInfo().catch {
                Timber.tag("DeleteAccountViewModel")
                Timber.e("getUserInfoUseCase() failed: ${it.message}")
            }.collect {
                // Each emission overwrites the email, so the latest user info wins.
                emailState.value = it.email
            }
        }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            contactUseCase().onStart {
                uiState.update { LoadingState }
            }.catch {
                uiState.update { BaseUiStateLoaded }
                Timber.tag("DeleteAccountViewModel")
                Timber.e(it.message.orEmpty())
            }.collect {
                uiState.update { BaseUiStateLoaded }
                deleteSucceededState.value = true
            }
        }
    }
}
