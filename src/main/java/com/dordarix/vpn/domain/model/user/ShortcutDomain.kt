/*
 * Pairs a drawable and a shortcut name with a nullable enabled flag.
 */
package com.dordarix.vpn.domain.model.user

import androidx.annotation.DrawableRes

data class ShortcutDomain(
    @DrawableRes val image: Int,
    val shortcutName: ShortcutName,
    val isEnabled: Boolean?
)
