/*
 * Holds the chosen appearance as a state flow that starts at SYSTEM and is then replaced by the
 * stored choice. A selection first switches AppCompat's night mode for the whole app, then saves
 * its id under "AppearanceType", and only then updates the flow. The screen sends its events to
 * handleUserEvent.
 */
package com.dordarix.vpn.ui.features.settings.appearance

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.viewModelScope
import app.ui.map.BaseViewModel
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.domain.model.settings.AppearanceType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import snap.SnapBehavior

@HiltViewModel
class AppearanceViewModel @Inject constructor(
    private val preferencesProvider: SnapBehavior,
    private val settingsProvider: SnapBehavior
) : BaseViewModel() {

    sealed interface UserEvent

    /**
     * SYSTEM is only what the UI shows until the init coroutine reads the stored type.
     */
    private val _appearanceType = MutableStateFlow(AppearanceType.SYSTEM)
    val appearanceType = _appearanceType.asStateFlow()

    init {
        viewModelScope.launch {
            val currentAppearance =
                (preferencesProvider.preferences.t as VpnPreferencesManager).getAppearanceType()
            _appearanceType.value = currentAppearance
        }
    }

    fun handleUserEvent(event: UserEvent) {
        // UserEvent is sealed, so this when covers every event the screen can send.
        when (event) {
            is OnOptionSelected -> handleOnAppearanceTypeSelected(event.appearanceType)
            is OnNavigateBack -> navigateBack()
        }
    }

    private fun handleOnAppearanceTypeSelected(appearanceType: AppearanceType) {
        viewModelScope.launch {
            // The mode is set for the whole process, so every AppCompat activity follows it and
            // not only this screen.
            AppCompatDelegate.setDefaultNightMode(
                when (appearanceType) {
                    AppearanceType.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                    AppearanceType.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                    AppearanceType.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            )

            val editor =
                (settingsProvider.preferences.t as VpnPreferencesManager).preferences.edit()
            // The enum's id is stored, not its name or ordinal; apply() makes the change visible
            // at once and writes it to disk in the background.
            editor.putInt("AppearanceType", appearanceType.id)
            editor.apply()

            // Set last, so the screen shows the new choice only after the mode and the stored
            // value are in place.
            _appearanceType.value = appearanceType
        }
    }

}
