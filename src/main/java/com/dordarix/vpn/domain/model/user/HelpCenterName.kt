/*
 * Maps each help-center entry to a string resource id.
 */
package com.dordarix.vpn.domain.model.user

import resources.R

enum class HelpCenterName(val value: Int) {
    PRIVACY_INFO(R.string.privacy_policy),
    TERMS_OF_SERVICE(R.string.terms_of_service),
    SUBSCRIPTION_INFO(R.string.subscription_info);
}
