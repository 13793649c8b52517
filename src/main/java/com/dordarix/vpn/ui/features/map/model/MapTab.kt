/*
 * Map tabs, each holding the string resource id of its label.
 */
package com.dordarix.vpn.ui.features.map.model

import app.ids.StringIds2 as StringIds

enum class MapTab(val value: Int) {
    ALL_COUNTRIES(StringIds.all_countries),
    RECENT(StringIds.recent),
    FAVOURITE(StringIds.favorites)
}
