/*
 * Hosts the Compose screen for choosing an auto-connect server: it observes the view model's
 * grouped server map and search text, and passes every screen event to a view-model method.
 */
package com.dordarix.vpn.ui.features.settings.autoconnect.servers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import screens.AutoConnectServersScreen

class ServersFragment : ServersFragmentHiltBase<ServersViewModel>() {

    override val viewModel: ServersViewModel by viewModels()

    @Composable
    override fun Content() {
        // Collection pauses while the lifecycle is below STARTED, so the screen recomposes only
        // while visible.
        val serversWithCities by viewModel.servers.collectAsStateWithLifecycle()
        val searchQuery by viewModel.searchQuery.collectAsStateWithLifecycle()
        AutoConnectServersScreen(
            serversWithCities = serversWithCities,
            onServerSelected = viewModel::onServerClicked,
            onBackClick = viewModel::navigateBack,
            onClearSearch = viewModel::onClearClicked,
            onQueryChanged = viewModel::onTextChanged,
            searchQuery = searchQuery
        )
    }

}
