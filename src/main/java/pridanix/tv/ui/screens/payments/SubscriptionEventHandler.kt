/*
 * Adapts SubscriptionViewModel to a function type: calling it with a SubscriptionMarker forwards
 * that event to the view model's onEvent.
 */
package pridanix.tv.ui.screens.payments

import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionMarker
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionViewModel

private class SubscriptionEventHandler(
    private val viewModel: SubscriptionViewModel
) : (SubscriptionMarker) -> Unit {
    override fun invoke(event: SubscriptionMarker) {
        viewModel.onEvent(event)
    }
}
