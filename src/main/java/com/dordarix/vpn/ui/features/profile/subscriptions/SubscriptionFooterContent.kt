/*
 * Draws the bottom of the subscriptions screen: a consent line, underlined terms and privacy
 * links, a priced subscribe button and a renewal notice. The class is itself a (Composer, Int)
 * function, so calling it runs Content through the stored composable lambda. The plan that is
 * priced and bought is read from priceState first, and from billingState.current when priceState
 * is null. Link taps only call the given callbacks, and buying goes through onPurchase with an
 * OnPurchasePlanClicked event.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import billing.ActivityLauncher
import billing.SubscriptionState
import com.android.billingclient.api.ProductDetails
import com.dordarix.vpn.ui.component.ActionButton
import resources.R
import app.theme.ThemeLocals.LocalColors as LocalColorCollection
import app.typography.TypographyStyles
import java.util.Locale

/** The subscriptions screen's bottom bar: SubscriptionsScreen hands it to the scaffold as its (Composer, Int) lambda. */
internal class SubscriptionFooterContent(
    val billingState: SubscriptionState,
    val plans: List<*>,
    val activity: Activity,
    val onPurchase: Function1<Any?, Any?>,
    val onTermsClick: Function0<Any?>,
    val onPrivacyClick: Function0<Any?>,
    val priceState: MutableState<*>
) : Function2<Composer, Int, Unit> {
    /**
     * Kept as a composable lambda so that invoke can pass it the Composer and flags it receives,
     * since Content itself takes no parameters.
     */
    private val content: @Composable () -> Unit = { Content() }

    /**
     * At runtime a composable () -> Unit is called with a Composer and a change-flags Int, and
     * this cast relies on that to forward the scaffold's call unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)

@Composable
private fun Content() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(bottom = 16.dp).fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.by_subscribing_to_dordarix_you_agree_to_the_description),
            color = Color.Unspecified,
            style = TypographyStyles.textStyle12Sp,
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 2.dp, bottom = 4.dp)
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 4.dp, bottom = 16.dp)
        ) {
            // The app name and terms string are joined as they are and tinted with the theme's
            // popup background colour, and a tap only reports through onTermsClick.
            Text(
                text = "${stringResource(R.string.dordarix)}${stringResource(R.string.terms_of_service_uppercase)}",
                color = Color(LocalColorCollection.current.backgroundPopupBackground.toULong()),
                textDecoration = TextDecoration.Underline,
                style = TypographyStyles.textStyle12Sp,
                modifier = Modifier.clickable { onTermsClick() }
            )

            Text(
                text = stringResource(R.string.and),
                color = Color.Unspecified,
                style = TypographyStyles.textStyle12Sp
            )

            Text(
                text = stringResource(R.string.privacy_policy),
                color = Color(LocalColorCollection.current.backgroundPopupBackground.toULong()),
                textDecoration = TextDecoration.Underline,
                style = TypographyStyles.textStyle12Sp,
                modifier = Modifier.clickable { onPrivacyClick() }
            )
        }

        // The yearly price wins over the monthly one. For example, USD with yearlyPrice 29.99
        // gives $, 29.99 and the year string in subscribe_for_button, while EUR with only
        // monthlyPrice 4.5 gives EUR, 4.50 and the month string. With no plan, the plain
        // subscribe_button text is shown.
        val priceTextString = (priceState.value as ActivityLauncher? ?: billingState.current)?.let { info ->
            val currencySign = when (info.currency) {
                "USD" -> "$"
                else -> info.currency ?: ""
            }
            val subscribeTemplate = R.string.subscribe_for_button
            // Formats with the device locale, so 29.99 shows as 29,99 where a comma is the decimal
            // mark.
            val priceValue = String.format(Locale.getDefault(), "%.2f", info.yearlyPrice ?: info.monthlyPrice)
            val period = if (info.yearlyPrice != null) {
                stringResource(R.string.year)
            } else {
                stringResource(R.string.month)
            }
            stringResource(subscribeTemplate, currencySign, priceValue, period)
        } ?: stringResource(R.string.subscribe_button)

        // Reads the same two sources as the price text but without the cast, so any non-null
        // priceState value enables the button once loading ends.
        val subscribeEnabled = !billingState.isLoading && (priceState.value ?: billingState.current) != null
        // Buys the selected plan (the state's default plan until a plan is tapped) through the
        // screen's event receiver.
        ActionButton(
            buttonText = priceTextString,
            onClick = remember(plans, activity, onPurchase) {
                { (priceState.value as ActivityLauncher? ?: billingState.current)?.let { onPurchase(OnPurchasePlanClicked(activity, it)) } }
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            enabled = subscribeEnabled
        )

        Text(
            text = stringResource(R.string.auto_renewable_subscription_description),
            color = Color.Unspecified,
            textAlign = TextAlign.Center,
            style = TypographyStyles.textStyle12Sp,
            modifier = Modifier.fillMaxWidth().padding(4.dp)
        )
    }
}
}
