package com.dordarix.vpn.domain.model

/**
 * One entry of the security score checklist: which feature ([config]) and whether it is on
 * ([data]).
 */
data class SecurityScoreItem(
    val config: SecurityScoreName,
    val data: Boolean
)
