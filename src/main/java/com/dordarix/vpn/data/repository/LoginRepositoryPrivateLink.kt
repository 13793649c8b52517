package com.dordarix.vpn.data.repository

import com.dordarix.vpn.domain.model.PrivateLinkType
import kotlinx.coroutines.flow.FlowCollector

suspend fun LoginRepository.getPrivateLinkFlow(
    type: PrivateLinkType,
    collector: FlowCollector<String>
) {
    // When disabled, nothing is emitted; a missing link emits an empty string instead.
    if (!userPreferencesManager.isPrivateLinkEnabled()) {
        return
    }
              val result = loginWebService.getPrivateLink(type.value)
    collector.emit(result.data?.link ?: "")
}

/**
 * Private links are authenticated calls (AuthenticatedApiCalls.PrivateLinks), so only a registered
 * (signed-in) user has them. UserPreferencesManager declares no such member of its own.
 */
private fun com.dordarix.vpn.data.preferences.UserPreferencesManager.isPrivateLinkEnabled(): Boolean = isRegistered()
