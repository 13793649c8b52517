/*
 * Snapshot of split tunneling state: two toggles, an excluded-app count, and system-app hiding.
 */
package com.dordarix.vpn.domain.model.settings

data class SplitTunnelingInfoDomain(
    val isSplitTunnelingEnabled: Boolean,
    val isAutomaticallyExcludeAppsEnabled: Boolean,
    val sizeOfExcludedApps: Int,
    val hideSystemApps: Boolean = false,
)
