/*
 * Pairs a list of security score items with an integer score.
 */
package com.dordarix.vpn.domain.model

import com.dordarix.vpn.domain.model.SecurityScoreItem

data class SecurityScoreInfoDomain(
    val items: List<SecurityScoreItem>,
    val securityScore: Int
)
