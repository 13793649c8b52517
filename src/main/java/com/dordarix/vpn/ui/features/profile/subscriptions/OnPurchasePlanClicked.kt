/*
 * Bundles the activity and launcher needed to start a plan purchase.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions

import android.app.Activity
import billing.ActivityLauncher

data class OnPurchasePlanClicked(
    val activity: Activity,
    val plan: ActivityLauncher,
) : SubscriptionMarker
