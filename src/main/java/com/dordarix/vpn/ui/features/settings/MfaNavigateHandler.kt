/*
 * Navigates from settings to the web view screen and passes the given url in the bundle under the
 * UrlKey argument.
 */
package com.dordarix.vpn.ui.features.settings

import androidx.core.os.bundleOf
import app.ids.NavigationIds

class MfaNavigateHandler(private val viewModel: SettingsViewModel, private val url: String) {

    suspend fun invoke() {
        viewModel.navigate(
            destinationId = NavigationIds.action_settingsFragment_to_baseWebViewFragment,
            args = bundleOf("UrlKey" to url),
        )
    }
}
