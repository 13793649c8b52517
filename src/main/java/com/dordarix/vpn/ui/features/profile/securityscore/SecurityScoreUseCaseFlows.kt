package com.dordarix.vpn.ui.features.profile.securityscore

import android.content.SharedPreferences
import com.dordarix.vpn.data.repository.getSecurityScoreInfo
import com.dordarix.vpn.domain.model.SecurityScoreInfoDomain
import com.dordarix.vpn.domain.usecase.security_score.SecurityScoreInfoMapper
import com.dordarix.vpn.domain.usecase.security_score.SecurityScoreUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The calls the security score view models make on SecurityScoreUseCase, which holds only its
 * repository: the seven features paired with their score, and the preference changes that
 * should trigger a reload.
 */
operator fun SecurityScoreUseCase.invoke(): Flow<SecurityScoreInfoDomain> = flow {
    repository.getSecurityScoreInfo().collect(SecurityScoreInfoMapper(this, this@invoke))
}

/** Emits on every change of a security feature preference. */
fun SecurityScoreUseCase.observe(): Flow<SharedPreferences> =
    repository.preferencesManager.observeSecurityFeaturesChanges()
