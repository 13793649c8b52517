package pridanix.tv.ui.screens.payments

import android.content.Context
import billing.ActivityLauncher

/** The plan's title on its card: the string resource [ActivityLauncher.planId] names (monthly, annual...). */
fun Context.formatProductPlan(plan: ActivityLauncher): String = getString(plan.planId)
