/*
 * Supplies the custom tab screen with the URL to open and a loading flag, taken either straight
 * from the saved navigation arguments or, for sign-in and sign-up tabs with no URL, from the auth
 * links repository. The init block picks the path, getAuthLinks sets loadingState around the fetch
 * and writes urlState, and resolveCustomTabType reads the type argument again on each call.
 */
package com.dordarix.vpn.ui.features.customtab

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.map.BaseViewModel
import com.dordarix.vpn.data.preferences.VpnPreferencesManager as PreferencesManager
import com.dordarix.vpn.domain.usecase.auth.AuthUseCase as GetAuthLinkUseCase
import com.dordarix.vpn.ui.util.getStringOrEmpty
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
class BaseCustomTabViewModel @Inject constructor(
  val savedStateHandle: SavedStateHandle,
  val signInUseCase: GetAuthLinkUseCase?,
  val signUpUseCase: GetAuthLinkUseCase?,
  val preferences: PreferencesManager,
  val dispatchers: DispatcherProvider,
) : BaseViewModel() {
  /**
   * Stays empty until init or getAuthLinks writes it, and an empty string means there is nothing
   * to open yet.
   */
  val urlState: MutableStateFlow<String> = MutableStateFlow("")

  val urlFlow: StateFlow<String> = urlState.asStateFlow()

  /**
   * True only while getAuthLinks is waiting for the links.
   */
  val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

  val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

  init {
    val url = savedStateHandle.getStringOrEmpty("UrlKey") as String
    // Sign-in and sign-up screens without a given URL fetch their links first
    if (url.length == 0 && (CustomTabType.SIGN_IN == resolveCustomTabType() || CustomTabType.SIGN_UP == resolveCustomTabType())) {
      getAuthLinks()
    } else {
      urlState.value = url
    }
  }

  /**
   * An error from the links flow is swallowed by catch and an empty flow gives null from
   * firstOrNull, so in either case the URL ends up empty and loading still ends.
   */
  private fun getAuthLinks() {
    viewModelScope.launch {
      loadingState.value = true
      // Any type other than SIGN_UP uses the sign-in use case, and a null use case skips the
      // fetch.
      val useCase = if (resolveCustomTabType() == CustomTabType.SIGN_UP) signUpUseCase else signInUseCase
      val links = useCase?.authRepository?.getAuthLinks()?.catch { }?.firstOrNull()
      urlState.value = (if (resolveCustomTabType() == CustomTabType.SIGN_UP) links?.signUpUrl else links?.signInUrl).orEmpty()
      loadingState.value = false
    }
  }

  /**
   * Matches enum names ignoring case, so "sign_in" resolves to SIGN_IN, while a missing or unknown
   * value gives DEFAULT.
   */
  fun resolveCustomTabType(): CustomTabType {
    val typeName = savedStateHandle.getStringOrEmpty("CustomTabTypeKey") as String
    return CustomTabType.values().firstOrNull { typeName.equals(it.name, ignoreCase = true) }
      ?: CustomTabType.DEFAULT
  }
}
