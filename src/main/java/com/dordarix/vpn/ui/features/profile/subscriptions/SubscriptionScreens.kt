/*
 * Draws the subscription flow's three views: a centred spinner, a WebView for the web payment
 * page, and a Google Play plan list whose cards turn taps into OnPurchasePlanClicked events. The
 * plan list reads plans and isLoading from SubscriptionState and prices each card from the
 * ProductDetails list, falling back to the plan's stored monthly or yearly amount. User actions
 * leave through onEvent or the two link callbacks, so the list holds no subscription state of its
 * own; only SubscriptionWebView keeps remembered state, and it shares that state with
 * SubscriptionWebViewClient.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions

import android.app.Activity
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ids.StringIds2
import app.theme.ThemeLocals
import app.typography.TypographyStyles
import billing.ActivityLauncher
import billing.SubscriptionState
import com.android.billingclient.api.ProductDetails
import com.dordarix.vpn.ui.component.custom.LoadingIndicator
import kotlin.jvm.internal.Ref

/** Full-screen spinner shown while the subscription page has nothing to show yet. */
@Composable
fun Loader(modifier: Modifier?) {
    Box((modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingIndicator()
    }
}

/**
 * The web payment page in a WebView (JavaScript and DOM storage on). Back goes back in the page
 * history while possible, else closeWebView; the "payment-success" page also closes it.
 */
@Composable
fun SubscriptionWebView(modifier: Modifier?, url: String, closeWebView: () -> Unit) {
    val scope = rememberCoroutineScope()
    // A mutable holder, remembered across recompositions, lets the BackHandler lambda reach the
    // WebView that factory creates later; it stays null until factory has run.
    val webViewRef = remember { Ref.ObjectRef<WebView?>() }
    val paymentSuccess: MutableState<Boolean?> = remember { mutableStateOf(null) }
    // Starts false and is handed only to SubscriptionWebViewClient; the back check below needs
    // exactly true, so false and null both close the page.
    val canGoBack: MutableState<Boolean?> = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(true) }
    BackHandler {
        val webView = webViewRef.element
        // With canGoBack true and a WebView present, back steps through the page history;
        // otherwise, including before factory has run, closeWebView is called instead.
        if (canGoBack.value == true && webView != null) webView.goBack() else closeWebView()
    }
    Box((modifier ?: Modifier).fillMaxSize()) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    webViewRef.element = this
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // The client gets the ref, the coroutine scope, closeWebView and all three
                    // remembered states, which is why they are remembered here rather than created
                    // inside factory.
                    webViewClient = SubscriptionWebViewClient(webViewRef, scope, paymentSuccess, closeWebView, canGoBack, loading)
                    loadUrl(url)
                }
            },
            update = { if (it.url == null) it.loadUrl(url) },
            modifier = Modifier.fillMaxSize()
        )
        // Drawn over the WebView in the same Box for as long as loading is true, and loading
        // starts true.
        if (loading.value) {
            LoadingIndicator(Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Google Play plans: one card per plan with its price; a tap starts the purchase through onEvent
 * (OnPurchasePlanClicked). While the query runs and no plan exists, a spinner; an empty result
 * offers a retry. Close leaves the page; terms and privacy links at the bottom.
 */
@Composable
fun SubscriptionScreen(
    subscriptionState: SubscriptionState,
    priceState: List<ProductDetails>,
    onEvent: (SubscriptionMarker) -> Unit,
    onTermsOfServiceClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit
) {
    val colors = ThemeLocals.LocalColors.current
    val primary = Color(colors.textAndIconsPrimaryText.toULong())
    val secondary = Color(colors.textAndIconsSecondaryText.toULong())
    // Unwraps the composition's context to its Activity; a null result leaves every plan card
    // disabled, since OnPurchasePlanClicked needs an Activity.
    val activity = LocalContext.current.findActivity()
    Column(
        Modifier.fillMaxSize().background(Color(colors.backgroundBackground.toULong()))
            .verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The clear icon only sends ReloadEvent; what follows is decided by whoever handles
        // onEvent.
        IconButton(onClick = { onEvent(ReloadEvent) }) { Icon(Icons.Filled.Clear, null, tint = secondary) }
        Text(stringResource(StringIds2.purchase_dordarix_subscription), color = primary, style = TypographyStyles.medium24x32)
        Text(stringResource(StringIds2.free_trial_full_features_cancel_anytime), color = secondary, style = TypographyStyles.book16x22)
        val plans = subscriptionState.plans
        // Order matters: plans already present are shown even while isLoading is true, and only an
        // empty list chooses between the spinner (still loading) and the retry button (finished).
        when {
            plans.isEmpty() && subscriptionState.isLoading ->
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { LoadingIndicator() }
            plans.isEmpty() ->
                Button(onClick = { onEvent(SplitTunnelingEnabledClickedEvent) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(StringIds2.retry))
                }
            else -> plans.forEach { plan ->
                Card(
                    Modifier.fillMaxWidth().clickable(enabled = activity != null) {
                        // The captured activity is checked again so the event is never built with
                        // null, matching the enabled flag above.
                        if (activity != null) onEvent(OnPurchasePlanClicked(activity, plan))
                    }
                ) {
                    Row(
                        Modifier.fillMaxWidth().padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(plan.name, style = TypographyStyles.medium16x22)
                        Text(planPrice(plan, priceState), style = TypographyStyles.book16x22)
                    }
                }
            }
        }
        Text(stringResource(StringIds2.auto_renewable_subscription_description), color = secondary, style = TypographyStyles.book14x20)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            TextButton(onClick = onTermsOfServiceClick) { Text(stringResource(StringIds2.terms_of_service), color = secondary) }
            TextButton(onClick = onPrivacyPolicyClick) { Text(stringResource(StringIds2.privacy_policy), color = secondary) }
        }
    }
}

/** The plan's formatted price from its product's offer (base plan), else the stored amount. */
private fun planPrice(plan: ActivityLauncher, details: List<ProductDetails>): String {
    // productIndex picks the product, and getOrNull yields null for an index outside the list;
    // inside it, the first offer whose base plan id or offer token matches is taken.
    val offer = details.getOrNull(plan.productIndex)?.subscriptionOfferDetails
        ?.firstOrNull { it.basePlanId == plan.basePlanId || it.offerToken == plan.offerToken }
    // Play lists pricing phases in order, so the last one is the price that recurs after any
    // free-trial or intro phase.
    val phase = offer?.pricingPhases?.pricingPhaseList?.lastOrNull()
    if (phase != null) return phase.formattedPrice
    // Without a Play phase, monthlyPrice is used before yearlyPrice; with neither, the price text
    // is empty.
    val amount = plan.monthlyPrice ?: plan.yearlyPrice ?: return ""
    // Example: currency USD and amount 4.5 give "USD 4.50", and a null currency drops out to give
    // "4.50". String.format uses the default locale, so the decimal separator follows it.
    return listOfNotNull(plan.currency, String.format("%.2f", amount)).joinToString(" ")
}

/**
 * Walks the ContextWrapper chain, for example a theme wrapper around the Activity, until an
 * Activity turns up, and returns null for any other context; tailrec turns the walk into a loop.
 */
private tailrec fun android.content.Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is android.content.ContextWrapper -> baseContext.findActivity()
    else -> null
}
