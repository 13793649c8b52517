package com.dordarix.vpn.ui.features.profile.darkwebmonitor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ids.StringIds2
import androidx.compose.foundation.layout.RowScope as ButtonScope
import androidx.compose.ui.res.stringResource

/**
 * Variant 0 shows the cancel label. Any other value shows turn-off.
 */
internal class DarkWebMonitorButtonLambda(private val variant: Int) : (ButtonScope, Composer, Int) -> Unit {
    // The button content in its compiled shape (scope, composer, changed).
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) =
        // Through ComposableLambda: a cast to a 3-argument function type fails its arity check.
        (content as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed).let { }

    private val content: @Composable ButtonScope.() -> Unit = {
        when (variant) {
            0 -> Text(stringResource(StringIds2.cancel))
            else -> Text(stringResource(StringIds2.turn_off))
        }
    }

    /**
     * Shared instances, so each variant is created once and reused.
     */
    companion object {
        @JvmField val textButtonContent = DarkWebMonitorButtonLambda(variant = 0)
        @JvmField val buttonContent = DarkWebMonitorButtonLambda(variant = 1)
    }
}
