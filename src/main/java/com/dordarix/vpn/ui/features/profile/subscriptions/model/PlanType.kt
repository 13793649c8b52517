/*
 * Defines three fixed plan-length constants: monthly, half-year and annual.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions.model

enum class PlanType {
    MONTHLY,
    HALF_YEAR,
    ANNUALLY
}
