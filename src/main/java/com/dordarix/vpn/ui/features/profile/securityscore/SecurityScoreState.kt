package com.dordarix.vpn.ui.features.profile.securityscore

import com.dordarix.vpn.domain.model.SecurityScoreItem

/**
 * What the security score screen shows: the feature items and the overall score they add up to.
 */
data class SecurityScoreState(
    val items: List<SecurityScoreItem>,
    val securityScore: Int,
)
