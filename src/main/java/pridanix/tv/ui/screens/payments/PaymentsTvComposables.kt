/*
 * Builds the TV subscription screens: one shows a QR code for a link held by the view model, and
 * the other lists plans that can be bought as focusable cards. Both entry screens get a
 * SubscriptionViewModel scoped to the hosting activity, collect its state flows with lifecycle
 * awareness, and pass plain values down to stateless content composables. Each entry screen closes
 * itself through onCloseClicked once the view model reports a successful purchase. Plan cards
 * derive a per-month price and a full-term price from the plan and an alternate plan, and clicking
 * a card sends an OnPurchasePlanClicked event to the view model.
 */
@file:JvmName("PaymentsTvComposables")

package pridanix.tv.ui.screens.payments

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import pridanix.tv.ui.components.ActionButton
import pridanix.tv.ui.util.encodeQrCode
import pridanix.tv.ui.util.shimmerable
import coil3.compose.rememberAsyncImagePainter
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionViewModel
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionMarker as UserEvent
import com.dordarix.vpn.ui.features.profile.subscriptions.OnPurchasePlanClicked
import com.dordarix.vpn.ui.features.profile.subscriptions.model.PlanType
import resources.R
import billing.ActivityLauncher as ProductModel
import billing.SubscriptionState
import app.theme2.tvColors as getColors
import app.typography.TypographyStyles

/**
 * Entry point for the QR flow; it reads the link and the purchase-success flag from the view model
 * and passes only the link on to PaymentsTvContent.
 */
@Composable
fun PaymentsTvScreen(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
) {
    val context = LocalContext.current
    // The activity owns the view model, so this screen and GooglePlayPaymentsTvScreen in the same
    // activity share one instance and its state. The cast throws if LocalContext is not a
    // ComponentActivity, for example when it is a wrapped context.
    val viewModel: SubscriptionViewModel = viewModel(
        viewModelStoreOwner = context as ComponentActivity,
    )

    // Both flows are collected only while the lifecycle is at least STARTED; privateLinkUrl is
    // nullable and decides below whether the QR card appears.
    val privateLinkUrl by viewModel.privateLinkStateFlow.collectAsStateWithLifecycle()
    val purchaseSuccess by viewModel.purchaseSuccessStateFlow.collectAsStateWithLifecycle()

    // The effect runs on first composition and again each time purchaseSuccess changes, so a flag
    // that is already true when the screen appears closes it at once.
    LaunchedEffect(purchaseSuccess) {
        if (purchaseSuccess) {
            onCloseClicked()
        }
    }

    PaymentsTvContent(
        onCloseClicked = onCloseClicked,
        privateLinkUrl = privateLinkUrl,
        modifier = modifier,
    )
}

/**
 * Stateless layout with the text column and close button on the left and the QR card on the right,
 * shown only when privateLinkUrl is not null; with a null link the text column alone is centered
 * in the row.
 */
@Composable
fun PaymentsTvContent(
    onCloseClicked: () -> Unit,
    privateLinkUrl: String?,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(
                text = stringResource(R.string.purchase_dordarix_subscription),
                modifier = Modifier.padding(8.dp),
                color = getColors().onSurface,
                style = TypographyStyles.textStyle32Sp.copy(fontWeight = FontWeight.Bold),
            )

            Text(
                text = stringResource(R.string.scan_qr_to_subscribe),
                modifier = Modifier.padding(8.dp),
                color = getColors().onSurfaceVariant,
                style = TypographyStyles.textStyle16SpAlt,
            )

            Text(
                text = stringResource(R.string.activation_close_the_window),
                modifier = Modifier.padding(8.dp),
                color = getColors().onSurfaceVariant,
                style = TypographyStyles.textStyle16SpAlt,
            )

            ActionButton(
                buttonText = stringResource(R.string.close),
                containerColor = getColors().surface,
                borderColor = getColors().primary,
                contentColor = getColors().surface,
                onClick = onCloseClicked,
                modifier = Modifier
                    .size(width = 200.dp, height = 72.dp)
                    .padding(16.dp),
            )
        }

        Spacer(modifier = Modifier.width(16.dp))
        // Inside this branch privateLinkUrl is smart-cast to a non-null String, which is the value
        // handed to encodeQrCode below.
        if (privateLinkUrl != null) {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(getColors().secondary)
                    .padding(18.dp),
            ) {
                // The inner box gives the QR image its own rounded, surface-colored background
                // inside the secondary-colored outer card; the shimmer modifier is always enabled
                // here.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(getColors().surface)
                        .shimmerable(enabled = true),
                ) {
                    // The QR image is built once per link and loaded through the async painter
                    // (a new bitmap on each composition made the painter load again, for ever).
                    Image(
                        painter = rememberAsyncImagePainter(remember(privateLinkUrl) { encodeQrCode(privateLinkUrl) }),
                        contentDescription = null,
                        modifier = Modifier.size(220.dp),
                    )
                }
            }
        }
    }
}

/**
 * Entry point for the store plan flow; it mirrors PaymentsTvScreen but collects the product state
 * instead of the link.
 */
@Composable
fun GooglePlayPaymentsTvScreen(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
) {
    val context = LocalContext.current
    val viewModel: SubscriptionViewModel = viewModel(
        viewModelStoreOwner = context as ComponentActivity,
    )

    val productState by viewModel.productsStateFlow.collectAsStateWithLifecycle()
    val purchaseSuccess by viewModel.purchaseSuccessStateFlow.collectAsStateWithLifecycle()

    // Same close-on-success rule as PaymentsTvScreen, driven by the flag of the shared,
    // activity-scoped view model.
    LaunchedEffect(purchaseSuccess) {
        if (purchaseSuccess) {
            onCloseClicked()
        }
    }

    // userEvent is a bound reference to onEvent, so every card click goes straight to this
    // activity-scoped view model.
    SubscriptionContent(
        state = productState,
        userEvent = viewModel::onEvent,
        onCloseClicked = onCloseClicked,
        modifier = modifier,
    )
}

/**
 * Stateless plan picker: a header and description, one card per entry of state.plans in a
 * horizontal lazy row, and a back button.
 */
@Composable
fun SubscriptionContent(
    state: SubscriptionState,
    userEvent: (UserEvent) -> Unit,
    onCloseClicked: () -> Unit,
    modifier: Modifier,
) {
    val selectedIndex = remember { mutableIntStateOf(0) }
    val selectedPlan = remember { mutableStateOf<ProductModel?>(null) }
    // LocalActivity can be null when the composition is not hosted in an activity; a card click
    // then still updates the selection but sends no purchase event.
    val activity = LocalActivity.current

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.choose_your_plan_header),
            modifier = Modifier.padding(16.dp),
            color = getColors().onSurface,
            style = TypographyStyles.textStyle32Sp.copy(fontWeight = FontWeight.Bold),
        )
        Text(
            modifier = Modifier
                .padding(8.dp),
            text = stringResource(R.string.choose_your_plan_description),
            style = TypographyStyles.textStyle16SpAlt,
            textAlign = TextAlign.Center,
            color = getColors().onSurfaceVariant,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // contentPadding adds 16 dp at both ends of the row, so the first and last cards keep that
        // margin inside the scrolled area.
        LazyRow(
            modifier = Modifier
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            contentPadding = PaddingValues(16.dp, 0.dp),
        ) {
            // Every card is priced against the default (monthly) plan, state.current; when it is
            // null, the card uses its own prices.
            itemsIndexed(state.plans) { index, item ->
                SubscriptionPlanCard(
                    onClick = {
                        selectedIndex.intValue = index
                        selectedPlan.value = item
                        activity?.let { userEvent.invoke(OnPurchasePlanClicked(activity = it, plan = item)) }
                    },
                    subscriptionPlan = item,
                    planAlt = state.current,
                )
            }
        }

        // Back only calls onCloseClicked; it sends no event to the view model.
        ActionButton(
            buttonText = stringResource(R.string.back),
            containerColor = getColors().surface,
            borderColor = getColors().primary,
            contentColor = getColors().surface,
            onClick = onCloseClicked,
            modifier = Modifier
                .size(width = 200.dp, height = 72.dp)
                .padding(16.dp),
        )
    }
}

/**
 * Renders one plan as a focusable TV surface showing its formatted name, a per-month price and a
 * full-term price.
 */
@Composable
fun SubscriptionPlanCard(
    onClick: () -> Unit,
    subscriptionPlan: ProductModel,
    planAlt: ProductModel?,
) {
    val context = LocalContext.current
    val isFocused = remember { mutableStateOf(false) }
    // planAlt comes from state.current; when it is null, every branch of the when below yields
    // null and the elvis fallback takes over.
    val perMonthProductAlt = planAlt?.monthlyPrice
    val productType = subscriptionPlan.planType

    // The full-term price is the alternate plan's monthly price times the term. For example, a
    // monthly price of 5 gives 30 for HALF_YEAR and 60 for ANNUALLY. If the
    // alternate plan or its price is null, the plan's own discounted price is used instead.
    val periodPrice = when (productType) {
        // The when has no else branch, so a new PlanType value will not compile here until it gets
        // a case. For a MONTHLY card the full price is just the reference monthly price, so 5
        // stays 5.
        PlanType.MONTHLY -> perMonthProductAlt
        PlanType.HALF_YEAR -> perMonthProductAlt?.times(6)
        PlanType.ANNUALLY -> perMonthProductAlt?.times(12)
    }
        ?: subscriptionPlan.yearlyPrice

    // Price per month, derived from the full price of longer plans
    val period = when (productType) {
        // A one-month plan shows its monthly price (it has no period total).
        PlanType.MONTHLY -> subscriptionPlan.monthlyPrice
        // Longer plans split their yearlyPrice over the term: a yearlyPrice of 30 on a HALF_YEAR
        // card gives 5 per month.
        PlanType.HALF_YEAR -> subscriptionPlan.yearlyPrice?.div(6)
        // An ANNUALLY yearlyPrice of 60 divided by 12 also gives 5, so cards with the same monthly
        // cost show the same /mo figure.
        PlanType.ANNUALLY -> subscriptionPlan.yearlyPrice?.div(12)
    }

    // Only the exact code USD is swapped for a dollar sign; any other code is used as written as
    // the prefix, so EUR with 5 gives EUR5/mo.
    val currencyCode = subscriptionPlan.currency.let {
        if (it == "USD") "$" else it
    }

    // Focus drives the look: while the card is focused, the container switches to
    // surfaceContainerHighest and a 2 dp white border appears.
    Surface(
        onClick = onClick,
        modifier = Modifier.onFocusEvent { isFocused.value = it.isFocused },
        colors = ClickableSurfaceDefaults.colors(
            containerColor = getColors().surfaceContainer,
            focusedContainerColor = getColors().surfaceContainerHighest,
        ),
        shape = ClickableSurfaceDefaults.shape(
            shape = RoundedCornerShape(16.dp),
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(
                    width = 2.dp,
                    color = Color.White,
                ),
            ),
        ),
        content = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    modifier = Modifier.padding(vertical = 8.dp),
                    text = context.formatProductPlan(subscriptionPlan),
                    style = TypographyStyles.textStyle18SpAlt,
                    color = getColors().onSurface,
                )
                // Shows the per-month figure, so USD with a period of 5 renders as $5/mo.
                Text(
                    text = "$currencyCode$period/mo",
                    style = TypographyStyles.textStyle24Sp,
                    fontWeight = FontWeight.Bold,
                    color = getColors().onSurface,
                )
                // Shows the full-term figure from periodPrice with no suffix, for example $30 for
                // a HALF_YEAR card whose reference monthly price is 5.
                Text(
                    text = "$currencyCode$periodPrice",
                    style = TypographyStyles.textStyle16SpAlt,
                    color = getColors().onSurfaceVariant,
                )
            }
        },
    )
}
