package com.dordarix.vpn.ui.features.map.component

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.callComposable

/**
 * A map tab with nothing to list (written from its caller, app.ui.compose2.ScreenContent kind 2):
 * the title over the subtitle, in the given (clickable) modifier.
 */
@Suppress("UNUSED_PARAMETER")
fun EmptyState(title: String, subtitle: String, modifier: Modifier, flag: Boolean, composer: Composer, changed: Int, defaults: Int) =
    callComposable(composer) {
        Column(modifier) {
            Text(title)
            Text(subtitle)
        }
    }
