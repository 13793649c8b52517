/*
 * Exposes the stored referral link as a cold flow that reads user preferences on the io dispatcher
 * on each collection.
 */
package com.dordarix.vpn.data.repository

import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.ui.HttpClientFactory
import dispatch.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class ReferralRepository @Inject constructor(
    private val vpnWebServiceFactory: HttpClientFactory,
    private val userPreferencesManager: UserPreferencesManager,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Because of "by lazy", vpnWebServiceFactory.module is read once on first access and then
     * cached.
     */
    private val lazyApi by lazy {
        vpnWebServiceFactory.module
    }

    /**
     * Emits exactly one value, possibly null, then completes.
     */
    fun getReferralLink(): Flow<String?> = flow {
        emit(userPreferencesManager.getReferralLink())
    }.flowOn(dispatcherProvider.io)
}
