/*
 * Maps each private link kind to its fixed string value.
 */
package com.dordarix.vpn.domain.model

enum class PrivateLinkType(val value: String) {
    TWO_FACTOR_AUTH("two_factor_auth_setup"),
    PRICING("pricing"),
    REFERRAL("referral")
}
