package com.dordarix.vpn.ui.features.profile.subscriptions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorCollection
import app.typography.TypographyStyles
import billing.ActivityLauncher
import billing.SubscriptionState
import java.util.Locale

/*
 * The plan rows of SubscriptionsContent and the colour roles it reads, joined to
 * ThemeLocals.LocalColors' ColorCollection.
 */

internal val ColorCollection.background: Color get() = Color(backgroundBackground.toULong())
internal val ColorCollection.textPrimary: Color get() = Color(textAndIconsPrimaryText.toULong())

/**
 * One card per plan of [state]: the plan's name and its price per period. The selected plan
 * ([selectedIndex], else the state's default plan) is outlined; a tap selects the plan and stores
 * it in [selectedPlan], which the footer's subscribe button buys.
 */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.subscriptionPlanItems(
    state: SubscriptionState,
    selectedPlan: MutableState<*>,
    selectedIndex: MutableIntState,
) {
    itemsIndexed(state.plans, key = { _, plan -> plan.productId + "/" + plan.basePlanId }) { index, plan ->
        val selected = (selectedPlan.value as ActivityLauncher? ?: state.current)?.let { it == plan }
            ?: (index == selectedIndex.intValue)
        Card(
            onClick = {
                selectedIndex.intValue = index
                (selectedPlan as MutableState<ActivityLauncher?>).value = plan
            },
            modifier = Modifier.fillMaxWidth(),
            border = if (selected) BorderStroke(2.dp, Color(0xFF2F80ED)) else null,
        ) {
            Row(
                Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(plan.name, style = TypographyStyles.medium16x22)
                Text(planPriceText(plan), style = TypographyStyles.book16x22)
            }
        }
    }
}

/** "$59.90 / year" (the yearly price first), "" when the plan has no price. */
private fun planPriceText(plan: ActivityLauncher): String {
    val amount = plan.yearlyPrice ?: plan.monthlyPrice ?: return ""
    val sign = if (plan.currency == "USD") "$" else plan.currency ?: ""
    val period = if (plan.yearlyPrice != null) "year" else "month"
    return sign + String.format(Locale.getDefault(), "%.2f", amount) + " / " + period
}
