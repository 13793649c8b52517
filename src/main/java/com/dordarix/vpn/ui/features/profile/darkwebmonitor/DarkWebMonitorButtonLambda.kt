package com.dordarix.vpn.ui.features.profile.darkwebmonitor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import functions.ComposableFunction3
import app.ids.StringIds2
import layout.ButtonScope
import app.util2.UiHelpers

/**
 * Variant 0 shows the cancel label. Any other value shows turn-off.
 */
internal class DarkWebMonitorButtonLambda(private val variant: Int) : ComposableFunction3 {
    @Composable
    override fun invoke(scope: ButtonScope) {
        when (variant) {
            0 -> Text(UiHelpers.stringResource(StringIds2.cancel))
            else -> Text(UiHelpers.stringResource(StringIds2.turn_off))
        }
    }

    /**
     * Shared instances, so each variant is created once and reused.
     */
    companion object {
        val textButtonContent = DarkWebMonitorButtonLambda(variant = 0)
        val buttonContent = DarkWebMonitorButtonLambda(variant = 1)
    }
}
