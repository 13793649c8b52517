package com.google.firebase.perf.util

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.callComposable
import com.dordarix.vpn.ui.features.settings.SettingsRow

/**
 * A settings switch row of the app that the minifier placed in Firebase's package. Two merged
 * lambdas call it (ScreenContentLambda variant 3, SettingsSectionLambda): title, checked state,
 * change callback and modifier; written from those calls as the settings screens' row with a
 * switch, a tap on the row flipping it.
 */
object k_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(title: String, checked: Boolean, onCheckedChange: Function1<*, *>, modifier: Modifier?, composer: Composer, changed: Int) {
        val onChange = onCheckedChange as (Boolean) -> Any?
        callComposable(composer) {
            SettingsRow(title, null, { onChange(!checked) }) { Switch(checked, { onChange(it) }) }
        }
    }
}
