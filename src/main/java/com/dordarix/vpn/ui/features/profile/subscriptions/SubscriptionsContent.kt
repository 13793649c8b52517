/*
 * Draws the body of the subscriptions screen as a scaffold content lambda, using the premium flag,
 * the list of features, the subscription list and its loading state. The header shows a close
 * icon, the launcher artwork and a trial caption. Below it come the feature bullets and then one
 * of three states: a spinner, a retry button or the plan list. Icon taps and button presses are
 * not handled here; each one becomes a SubscriptionMarker event passed to onAction, and the caller
 * decides what it does.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import billing.SubscriptionState
import com.dordarix.vpn.R
import com.dordarix.vpn.ui.component.custom.LoadingIndicator
import app.theme.ThemeLocals.LocalColors as LocalAppColors
import app.typography.TypographyStyles

/** Scaffold content of the subscriptions screen. */
class SubscriptionsContent(
    val isPremium: Boolean,
    val onAction: (SubscriptionMarker) -> Any?,
    val subscriptions: List<*>,
    val emptyState: SubscriptionState,
    val features: List<String>,
    val scope: MutableState<*>,
    val handler: MutableIntState,
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * The cast lets the composable lambda run directly on the scaffold's composer; the cast is
     * unchecked, so the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // The padding is captured in the closure, so only the composer and a changed mask of 0 are
        // passed in, and the incoming changed value is dropped.
        val content: @Composable () -> Unit = { Content(padding) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The scaffold body, with the scaffold padding; invoke runs it with the scaffold's composer
     * (SubscriptionsScreen hands an instance to the scaffold as its content lambda).
     */
    @Composable
    fun Content(padding: PaddingValues) {
        Column(modifier = Modifier) {
            // The header takes the status bar inset itself, while the scaffold padding is applied
            // only to the lower section.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.background)
                    // Window insets are not applied in previews.
                    .let { if (!LocalInspectionMode.current) it.statusBarsPadding() else it },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The box has a fixed 150dp height while the launcher image inside it asks for
                // 200dp, so the artwork may be clipped by the box.
                Box(modifier = Modifier.fillMaxWidth().height(150.dp)) {
                    // The icon tint reflects the premium flag, gray when premium is true and black
                    // when it is false, and a tap sends ReloadEvent.
                    Image(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable { onAction(ReloadEvent) },
                        colorFilter = ColorFilter.tint(if (isPremium) Color.Gray else Color.Black),
                    )
                    // The equal weights on the two spacers split the leftover width evenly, which
                    // centres the artwork horizontally.
                    Row(modifier = Modifier) {
                        Spacer(modifier = Modifier.weight(1.0f))
                        Image(
                            painter = painterResource(R.drawable.ic_launcher_foreground),
                            contentDescription = null,
                            modifier = Modifier.size(200.dp),
                        )
                        Spacer(modifier = Modifier.weight(1.0f))
                    }
                }
                Text(
                    text = stringResource(R.string.free_trial_full_features_cancel_anytime),
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 4.dp),
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = TypographyStyles.book16x22,
                )
            }
            // Only this lower section receives the scaffold padding, so the header is not pushed
            // down by the scaffold's top bar inset.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.background)
                    .padding(padding),
            ) {
                Column(modifier = Modifier.padding(horizontal = 12.dp)) {
                    // Each feature becomes its own bullet line, so ["Fast", "Secure"] shows "•
                    // Fast" and "• Secure". An empty list leaves this column with no rows.
                    for (feature in features) {
                        Text(
                            text = "\u2022 " + feature,
                            color = LocalAppColors.current.textPrimary,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
                // A spinner shows only while the list is empty and still loading. An empty list
                // that has finished loading shows the retry button. Any non-empty list shows the
                // plans, whatever the loading flag says.
                if (subscriptions.isEmpty() && emptyState.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize().padding(12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        LoadingIndicator(color = Color.Yellow)
                    }
                } else if (subscriptions.isEmpty() && !emptyState.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize().padding(12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // The retry button dispatches SplitTunnelingEnabledClickedEvent
                            // through onAction.
                            Button(onClick = { onAction(SplitTunnelingEnabledClickedEvent) }) {
                                Text(text = stringResource(R.string.retry))
                            }
                        }
                    }
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(12.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // The plan rows are built from emptyState, scope and handler rather than
                        // from the subscriptions list itself.
                        subscriptionPlanItems(emptyState, scope, handler)
                    }
                }
            }
        }
    }
}
