/*
 * Requests focus on one target chosen by priority: the menu when it is shown, else the selected
 * city's requester, else the recommended entry for the default city.
 */
package pridanix.tv.ui.screens.allservers

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester as w_2

/**
 * Focus the appropriate element: menu if open, selected city if set, or recommended city otherwise.
 */
suspend fun focusSelectedCity(
    menuFocusRequester: w_2,
    focusRequesters: Map<String, w_2>,
    defaultCityName: String,
    showMenu: MutableState<*>,
    selectedCity: MutableState<*>
) {
    when {
        showMenu.value as Boolean -> {
            menuFocusRequester.requestFocus()
        }
        focusRequesters.isNotEmpty() && (selectedCity.value as String).isNotEmpty() -> {
            // A selected city with no requester in the map leaves focus unchanged; it does not
            // fall back to the recommended entry.
            focusRequesters[selectedCity.value as String]?.requestFocus()
        }
        else -> {
            focusRequesters["recommended_$defaultCityName"]?.requestFocus()
        }
    }
}
