/*
 * Supplies the user's referral link as a Flow on the IO dispatcher. A non-empty value from
 * preferences is preferred; otherwise the link comes from the web service's state call. A fetched
 * non-empty link is saved under "ReferralLink". A failed response or a thrown Exception falls back
 * to the preference value, or to an empty string.
 */
package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.webservice.VpnWebService
import com.dordarix.vpn.ui.HttpClientFactory as VpnWebServiceFactory
import dispatch.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class ReferralRepository @Inject constructor(
    internal val vpnWebServiceFactory: VpnWebServiceFactory,
    private val userPreferencesManager: UserPreferencesManager,
    private val dispatcherProvider: DispatcherProvider,
    private val lazyApi: Lazy<VpnWebService>
) {
    /**
     * Each collection emits one string, unless a non-Exception Throwable is rethrown.
     */
    fun getReferralLink(): Flow<String> = flow {
            val cached = userPreferencesManager.getReferralLink()
            if (!cached.isNullOrEmpty()) {
                emit(cached)
                return@flow
            }

            // The service is first created here, so a cache hit never creates it.
            val response = lazyApi.value.getMyState()
            if (response.isSuccessful) {
                // A missing body, data or link yields an empty string, which is emitted but not
                // stored.
                val link = response.body()?.data?.referralLink.orEmpty()
                if (link.isNotEmpty()) {
                    userPreferencesManager.preferences.edit()
                        .putString("ReferralLink", link)
                        .apply()
                }
                emit(link)
            } else {
                // Fall back to the cached link
                val cachedLink = userPreferencesManager.getReferralLink() ?: ""
                emit(cachedLink)
            }
    }.catch { e ->
        if (e !is Exception) throw e
        // Fall back to the cached link on any error
        val cachedLink = userPreferencesManager.getReferralLink() ?: ""
        emit(cachedLink)
    }.flowOn(dispatcherProvider.io)
}
