/*
 * Holds the state for the send-issue screen in one MutableStateFlow and exposes it to the UI only
 * as a read-only StateFlow. When the ViewModel is created, it starts loading the user's email and
 * the available countries in two separate coroutines. Neither load waits for the other, and both
 * are cancelled with viewModelScope.
 */
package com.dordarix.vpn.ui.features.profile.sendissue

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.map.BaseViewModel
import com.dordarix.vpn.data.repository.UserRepository
import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase
import com.dordarix.vpn.domain.usecase.contactus.SubmitContactUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import feedback.SendIssueState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SendIssueViewModel @Inject constructor(
    val submitContactUseCase: SubmitContactUseCase,
    val contactUsUseCase: ContactUsUseCase,
    val userRepository: UserRepository,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Every flag starts false, every text starts empty and the list starts empty until the loads
     * fill them in.
     */
    val mutableStateFlow = MutableStateFlow(
        SendIssueState(false, "", "", "", false, "", "", false, emptyList(), false)
    )

    val stateFlow = mutableStateFlow.asStateFlow()

    /**
     * The two loads run in separate launches, so they may finish in either order.
     */
    init {
        viewModelScope.launch {
            loadUserEmail()
        }

        viewModelScope.launch {
            loadAvailableCountries()
        }
    }
}
