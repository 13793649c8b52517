/*
 * Starts a logout on the view model's coroutine scope, so the caller does not wait for it.
 */
package com.dordarix.vpn.ui.features.profile

import androidx.lifecycle.viewModelScope
import com.dordarix.vpn.data.webservice.AuthenticationManager
import kotlinx.coroutines.launch

fun ProfileViewModel.handleLogout() {
    viewModelScope.launch {
        (helpDeskPresenter.t as AuthenticationManager).logout()
    }
}
