/*
 * Lists three referral steps, each pairing a drawable icon with title and description string
 * resources; values() returns them in declaration order, STEP_ONE first.
 */
package com.dordarix.vpn.domain.model.user

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import resources.R

enum class ReferralStep(@DrawableRes val icon: Int, @StringRes val title: Int, @StringRes val description: Int) {
    STEP_ONE(R.drawable.ic_invite_a_friend, R.string.step_1_title, R.string.step_1_description),
    STEP_TWO(R.drawable.ic_group, R.string.step_2_title, R.string.step_2_description),
    STEP_THREE(R.drawable.ic_gift, R.string.step_3_title, R.string.step_3_description),
}
