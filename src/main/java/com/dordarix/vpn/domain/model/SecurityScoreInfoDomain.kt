package com.dordarix.vpn.domain.model

import security.SecurityScoreItem

/**
 * securityScore is stored apart from items and is not computed here.
 */
data class SecurityScoreInfoDomain(
    val items: List<SecurityScoreItem>,
    val securityScore: Int
)
