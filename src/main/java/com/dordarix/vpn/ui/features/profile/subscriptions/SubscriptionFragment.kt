/*
 * Shows one of three subscription screens, chosen by the view model's screen-type flow. It
 * collects the products, screen-type and private-link flows with lifecycle awareness. A completed
 * subscription shows a loader. Web mode opens the private link and navigates back when the view is
 * closed. The Google mode shows the products together with the view model's event and link
 * handlers. When the fragment is created with the force_web_payments argument, it switches
 * straight to web mode.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarix.vpn.ui.features.profile.subscriptions.model.SubscriptionScreenType
import com.dordarix.vpn.ui.util.orFalse
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsSupplier
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class SubscriptionFragment : BaseSubscriptionFragment<SubscriptionViewModel>() {

    override val viewModel: SubscriptionViewModel by viewModels()

    @Composable
    override fun Content() {
        val state by viewModel.productsStateFlow.collectAsStateWithLifecycle()
        val screenType by viewModel.screenTypeStateFlow.collectAsStateWithLifecycle()
        val link by viewModel.privateLinkStateFlow.collectAsStateWithLifecycle()

        // Each branch reads its values from the flows collected above, so a new emission
        // recomposes into whichever screen is current.
        when (screenType) {
            SubscriptionScreenType.SUBSCRIPTION_SUCCESS ->  {
                Loader(null)
            }

            SubscriptionScreenType.SUBSCRIPTION_WEB_VIEW -> {
                // A null link makes isNotBlank() yield null, and orFalse turns that into false, so
                // a null, empty or whitespace link shows nothing.
                if (link?.isNotBlank().orFalse()) {
                    SubscriptionWebView(
                        null,
                        url = link.orEmpty(),
                        closeWebView = { navigateBack() }
                    )
                }
            }

            SubscriptionScreenType.GOOGLE_SUBSCRIPTIONS -> {
                // The price state is read through value, not collected with
                // collectAsStateWithLifecycle like the three flows above.
                val priceState = viewModel.productDetailsState.value

                SubscriptionScreen(
                    subscriptionState = state,
                    priceState = priceState,
                    onEvent = viewModel::onEvent,
                    onTermsOfServiceClick = viewModel::handleOnTermsOfServiceClicked,
                    onPrivacyPolicyClick = viewModel::handleOnPrivacyPolicyClicked
                )
            }
        }
    }

    /** Back to the previous screen, which learns that the subscription may have changed (ON_SUBSCRIPTION_UPDATED). */
    private fun navigateBack() = AlertsSupplier(3, this).invoke()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null arguments bundle or a missing key compares unequal to true, so only an explicit
        // true forces web payments.
        if (arguments?.getBoolean("force_web_payments") == true) {
            val viewModel = viewModel
            // Timber.tag applies only to the next log call, so the message below is logged under
            // this tag.
            Timber.tag("SubscriptionViewModel")
            Timber.i("Forced WebView payments")
            // This writes the mutable screenTypeFlow, not the collected screenTypeStateFlow.
            // Because it happens in onCreate, before the fragment's view exists, web mode is set
            // before Content first reads the screen type.
            viewModel.screenTypeFlow.value = SubscriptionScreenType.SUBSCRIPTION_WEB_VIEW
        }
    }
}
