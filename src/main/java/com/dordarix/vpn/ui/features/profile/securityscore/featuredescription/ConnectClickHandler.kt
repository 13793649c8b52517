/*
 * Runs the VPN connect action: repository city-server results are mapped by the domain mapper and
 * handed to the shared event collector, while sibling handlers set and clear the loading state.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class ConnectClickHandler(
    private val viewModel: SecurityFeatureDescriptionViewModel,
) {
    suspend operator fun invoke() {
        // catch sits before map, so only repository failures reach ConnectErrorHandler;
        // onCompletion still runs after it recovers.
        viewModel
            .repository
            .observeCityServers("", "", "", emptyList())
            .onStart { ConnectLoadingStateSetter(viewModel)() }
            .catch { throwable -> ConnectErrorHandler(viewModel)(throwable) }
            .map { viewModel.domainMapper.mapVpnConnect(it) }
            .onCompletion { ConnectCompletionHandler(viewModel)() }
            .collect(FeatureDescriptionEventCollector(viewModel, 0))
    }
}
