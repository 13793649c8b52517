/*
 * Adapts a stream of score-item lists into a stream of info objects: each list it receives is
 * passed downstream together with the score that the use case's repository calculates for that
 * list.
 */
package com.dordarix.vpn.domain.usecase.security_score

import com.dordarix.vpn.domain.model.SecurityScoreInfoDomain
import com.dordarix.vpn.domain.model.SecurityScoreItem as SecurityScoreItemDomain
import kotlinx.coroutines.flow.FlowCollector

class SecurityScoreInfoMapper(
    private val downstream: FlowCollector<SecurityScoreInfoDomain>,
    private val scoring: SecurityScoreUseCase
) : FlowCollector<List<@JvmSuppressWildcards SecurityScoreItemDomain>> {

    override suspend fun emit(value: List<@JvmSuppressWildcards SecurityScoreItemDomain>) {
        downstream.emit(
            SecurityScoreInfoDomain(
                items = value,
                securityScore = scoring.repository.calculateSecurityScore(value)
            )
        )
    }
}
