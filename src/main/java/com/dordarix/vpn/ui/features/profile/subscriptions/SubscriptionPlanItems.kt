package com.dordarix.vpn.ui.features.profile.subscriptions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import com.dordarix.vpn.ui.features.map.MapSheetLambda
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.theme.ColorCollection
import billing.SubscriptionState

/*
 * The plan rows of SubscriptionsContent and the colour roles it reads, joined to
 * ThemeLocals.LocalColors' ColorCollection.
 */

internal val ColorCollection.background: Color get() = Color(backgroundBackground.toULong())
internal val ColorCollection.textPrimary: Color get() = Color(textAndIconsPrimaryText.toULong())

/**
 * One item per plan of [state]: the first commit's plan item (MapSheetLambda variant 2: the plan
 * at [selectedIndex] is preselected, a tap stores the plan in [selectedPlan] and its index) drawing
 * AppUtils.subscriptionPlanCard. The footer's subscribe button buys [selectedPlan].
 */
internal fun LazyListScope.subscriptionPlanItems(
    state: SubscriptionState,
    selectedPlan: MutableState<*>,
    selectedIndex: MutableIntState,
) {
    val plans = state.plans
    items(plans.size, key = { plans[it].productId + "/" + plans[it].basePlanId }) { index ->
        MapSheetLambda(plans, selectedPlan, selectedIndex, 2).invoke(this, index, currentComposer, 0)
    }
}
