/*
 * Keeps the bottom navigation selection in step with navigation by selecting the menu item mapped
 * to each new destination.
 */
package com.dordarix.vpn.ui.main

import androidx.navigation.NavController as w_2
import androidx.navigation.NavDestination as s_2

class BottomNavListener(
    private val navIdMap: Map<Int, Int>,
    private val activity: com.dordarix.vpn.ui.main.MainActivity,
) : w_2.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: w_2,
        destination: s_2,
        arguments: android.os.Bundle?,
    ) {
        // Looks up the map in reverse, by value; a destination that is not in the map leaves the
        // current selection unchanged.
        val menuId = navIdMap.entries.firstOrNull { it.value == destination.id }?.key
        if (menuId != null) {
            activity.binding.bottomNavigationView.setSelectedItemId(menuId)
        }
    }
}
