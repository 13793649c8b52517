/*
 * Reads the split tunneling settings from the use case's preferences manager and emits them once,
 * so every collection reads the stored values anew.
 */
package com.dordarix.vpn.domain.usecase

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.domain.model.settings.SplitTunnelingInfoDomain
import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the split tunneling info flow: reads the stored settings and emits them once.
 */
internal class SplitTunnelingInfoCollectBlock(private val useCase: SplitTunnelingInfoUseCase) {
    suspend fun invoke(collector: FlowCollector<SplitTunnelingInfoDomain>) {
        // The cast fails with ClassCastException for any other preferences type.
        val prefs = useCase.bringIntoViewRequester.preferences as VpnPreferencesManager
        val enabled = prefs.preferences.getBoolean("IsSplitTunnelingEnabled", false)
        // Unlike the other flags, a missing key here defaults to true.
        val autoEnabled = prefs.preferences.getBoolean("IsAutomaticallyExcludeAppsEnabled", true)
        // The sorted set drops duplicate entries before counting, and a null selection counts as
        // zero.
        val count = prefs.getSelectedApps()?.toSortedSet()?.size ?: 0
        val hide = prefs.preferences.getBoolean("isHideSystemAppsEnabled", false)
        collector.emit(SplitTunnelingInfoDomain(
            isSplitTunnelingEnabled = enabled,
            isAutomaticallyExcludeAppsEnabled = autoEnabled,
            sizeOfExcludedApps = count,
            hideSystemApps = hide
        ))
    }
}
