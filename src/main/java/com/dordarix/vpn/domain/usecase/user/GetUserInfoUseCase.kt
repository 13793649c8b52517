/*
 * Builds a live stream of user information by joining four flows: the profile, the security-score
 * info, a one-shot referral link and the statistics. combine waits until each source has emitted
 * once. After that it emits again whenever any source changes, each time replacing the profile's
 * protection score, referral link and weekly connected time.
 */
package com.dordarix.vpn.domain.usecase.user

import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.repository.ReferralRepository
import com.dordarix.vpn.data.repository.SecurityScoreRepository
import com.dordarix.vpn.data.repository.StatisticsRepository
import com.dordarix.vpn.data.repository.UserRepository
import com.dordarix.vpn.domain.model.user.UserInformationDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEmpty
import com.dordarix.vpn.domain.model.statistics.StatisticsInfoDomain
import com.dordarix.vpn.data.repository.getSecurityScoreInfo
import com.dordarix.vpn.data.repository.getStatistics
import app.ui.mapper.StatisticsMapper

class GetUserInfoUseCase(
    private val userRepository: UserRepository,
    private    val serverRepository:ReferralRepository,
    private val settingsRepository: SecurityScoreRepository,
    private val userPreferencesManager: UserPreferencesManager,
    private val statisticsMapper: StatisticsMapper,
    private val referralRepository: StatisticsRepository


) {

    fun getUserInfo(): Flow<UserInformationDomain> {
        val profile = userRepository.getUserInformation()

        val ss = settingsRepository.getSecurityScoreInfo()

        // Emits exactly one value and then completes, and combine keeps reusing that value.
        // Unregistered users get an empty string with no lookup.
        val referral: Flow<String> = flow {
            val link =
                if (userPreferencesManager.isRegistered()) {
                    val cachedUrl = userPreferencesManager.getReferralLink()
                    // A non-empty cached link is reused; the repository is asked only when the
                    // cache is null or empty.
                    if (cachedUrl.isNullOrEmpty()) {
                        try {
                            // first keeps only the initial emission. If the call throws, or the
                            // flow ends without a value, the cache is read again and falls back to
                            // an empty string.
                            serverRepository.getReferralLink().first()
                        } catch (e: Exception) {
                            userPreferencesManager.getReferralLink() ?: ""
                        }
                    } else {
                        userPreferencesManager.getReferralLink() ?: ""
                    }
                } else {
                    ""
                }
            emit(link)
        }
        // Offline with nothing cached the statistics flow ends empty: the account shows with no week's figures.
        val stats = referralRepository.getStatistics().onEmpty { emit(StatisticsInfoDomain(emptyList(), 0L, 0L, "")) }
        // If any source completes without emitting, combine emits nothing at all, which is why the
        // statistics flow gets a default value.
        return combine(profile, ss, referral, stats) { information, ssi, ref, referralStatistics ->
            information.copy(
                protectionScore = settingsRepository.calculateSecurityScore(ssi),
                referralLink = ref,
                weeklyTimeConnected = statisticsMapper.mapStatistics(referralStatistics).weeklyTime
            )
        }
    }
}
