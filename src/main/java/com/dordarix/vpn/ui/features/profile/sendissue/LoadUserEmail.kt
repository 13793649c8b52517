/*
 * Copies the stored user email into the screen state, using an empty string when none is stored.
 */
package com.dordarix.vpn.ui.features.profile.sendissue

import kotlinx.coroutines.flow.update

/**
 * Loads the user's email
 */
internal suspend fun SendIssueViewModel.loadUserEmail() {
    val userEmail = contactUsUseCase.contactRepository.mapStore.getUserEmail() ?: ""
    mutableStateFlow.update { state -> state.copy(userEmail = userEmail) }
}
