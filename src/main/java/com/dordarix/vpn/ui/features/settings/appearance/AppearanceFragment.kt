/*
 * Renders the appearance setting in Compose by collecting the view model's appearance type with
 * lifecycle awareness and passing it, with the event handler, to AppearanceSettings, so each
 * choice goes through the view model and redraws the screen.
 */
package com.dordarix.vpn.ui.features.settings.appearance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.AppearanceSettings

class AppearanceFragment : AppearanceFragmentHiltBase<AppearanceViewModel>() {

    override val viewModel: AppearanceViewModel by viewModels()

    override fun isRetryEnabled() = true

    @Composable
    override fun Content() {
        val currentAppearanceType by viewModel.appearanceType.collectAsStateWithLifecycle()
        AppearanceSettings(
            appearanceType = currentAppearanceType,
            viewModel::handleUserEvent,
            modifier = null,
        )
    }
}
