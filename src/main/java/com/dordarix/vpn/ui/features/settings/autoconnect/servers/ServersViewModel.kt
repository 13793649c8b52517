/*
 * Loads servers grouped by country from the map repository, tracks the search text and saves the
 * picked server for auto-connect. The init collector drives the shared uiState: loading when
 * collection starts, loaded after each batch or on error.
 */
package com.dordarix.vpn.ui.features.settings.autoconnect.servers

import androidx.compose.foundation.gestures.snapping.b_2
import androidx.lifecycle.viewModelScope
import app.ui.map.BaseUiStateLoaded
import app.ui.map.BaseViewModel
import app.ui.map.LoadingState
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.repository.MapRepository
import com.dordarix.vpn.ui.features.settings.autoconnect.model.ServerItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ServersViewModel(
    private val appContainer: b_2,
    val userPreferencesManager: UserPreferencesManager
) : BaseViewModel() {
    /**
     * Maps each country to its cities; it starts empty and only the init collector rewrites it.
     */
    private val _servers = MutableStateFlow<Map<Country, List<City>>>(emptyMap())
    val servers = _servers.asStateFlow()


    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery.asStateFlow()

    init {
        viewModelScope.launch {
            // Wraps the repository's server flow before collecting it
            (appContainer.t as MapRepository).getServers().map { ServerGroups.of(it) }.onStart {
                // Runs before the first batch, so the screen shows loading until data or an error
                // arrives.
                uiState.update { LoadingState }
            }.catch {
                // An error still ends loading, and the cities merged so far stay shown.
                uiState.update { BaseUiStateLoaded }
                Timber.tag("ServersViewModel")
                Timber.e(it.message ?: "")
            }.collect {
                when (it) {
                    is ServerGroups -> {
                        _servers.update { current ->
                            val old = current.mapValues { (_, v) -> v.asReversed() }.toMutableMap()
                            it.cache.forEach { key, value ->
                                if (it.override) {
                                    // An override batch replaces a country's list; otherwise the
                                    // lists are joined.
                                    old[key] = value
                                } else {
                                    old.merge(key, value) { v1, v2 ->
                                        v1 + v2
                                    }
                                }
                            }
                            // Reversing before and after the merge puts new cities first, last one
                            // first: old [a, b] plus new [c, d] gives [b, a, c, d], then [d, c, a,
                            // b].
                            old.toMap().mapValues { (_, v) -> v.asReversed() }
                        }
                        uiState.emit(BaseUiStateLoaded)
                    }
                }
            }
        }
    }

    // Stores the chosen server as the auto-connect target, then leaves the screen
    fun onServerClicked(serverItem: ServerItem) {
        val editor = userPreferencesManager.preferences.edit()
        // The whole ServerItem is saved as JSON under this key before navigating back.
        editor.putString("AutoConnectCityCode", userPreferencesManager.gson.toJson(serverItem))
        editor.apply()
        navigateBack()
    }

    fun onClearClicked() {
        _searchQuery.value = ""
    }

    fun onTextChanged(text: String) {
        _searchQuery.value = text
    }

}
