/*
 * Emits a sign-up and sign-in URL pair to the collector: the cached pair first when both URLs are
 * present, then, after fetching links from the server and caching them, the stored pair again.
 */
package com.dordarix.vpn.data.repository

import kotlinx.coroutines.flow.FlowCollector

suspend fun LoginRepository.getAuthLinksFlow(collector: FlowCollector<Pair<String, String>>) {
    // Emit the cached links first, then the refreshed ones
    if (preferencesManager.getSignUpUrl()
            .isNotEmpty() && preferencesManager.getSignInUrl().isNotEmpty()
    ) {
        collector.emit(Pair(preferencesManager.getSignUpUrl(), preferencesManager.getSignInUrl()))
    }

    val authLinksResponse =
        runCatching {
            loginWebService
                .getAuthLinks().data
        }

    // A thrown or null fetch leaves the cache unchanged, so the last emit repeats the cached pair.
    if (authLinksResponse.isSuccess && authLinksResponse.getOrNull() != null) {
        val links = authLinksResponse.getOrNull()

        // With redirect enabled, each stored URL gets the "&r=1" suffix.
        if (dataStore.isRedirectEnabled()) {
            preferencesManager.setSignUpUrl("${links?.signUpUrl.orEmpty()}&r=1")
            preferencesManager.setSignInUrl("${links?.signInUrl.orEmpty()}&r=1")
        } else {
            preferencesManager.setSignUpUrl(links?.signUpUrl.orEmpty())
            preferencesManager.setSignInUrl(links?.signInUrl.orEmpty())
        }
    }

    collector.emit(Pair(preferencesManager.getSignUpUrl(), preferencesManager.getSignInUrl()))
}
