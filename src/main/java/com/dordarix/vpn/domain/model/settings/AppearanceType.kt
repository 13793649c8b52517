/*
 * Three appearance choices, each pairing a numeric id with a title string id and an icon drawable
 * id.
 */
package com.dordarix.vpn.domain.model.settings

import app.ids.DrawableResources
import app.ids.StringIds2

enum class AppearanceType(
    val id: Int,
    val title: Int,
    val iconRes: Int
) {
    SYSTEM(0, StringIds2.system, DrawableResources.ic_system),
    LIGHT(1, StringIds2.light, DrawableResources.ic_sun),
    DARK(2, StringIds2.dark, DrawableResources.ic_moon)
}
