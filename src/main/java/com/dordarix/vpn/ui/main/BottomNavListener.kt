package com.dordarix.vpn.ui.main

import w1.s_2
import w1.w_2

class BottomNavListener(
    private val navIdMap: Map<Int, Int>,
    private val activity: com.dordarix.vpn.ui.main.MainActivity,
) {
    fun onDestinationChanged(
        controller: w_2,
        destination: s_2,
    ) {
        // Reverse lookup from destination id to menu id. Destinations with no mapping leave the
        // current selection unchanged.
        val menuId = navIdMap.entries.firstOrNull { it.value == destination.t.e }?.key
        if (menuId != null) {
            activity.binding.bottomNavigationView.setSelectedItemId(menuId)
        }
    }
}
