/*
 * Provides Compose building blocks for an excluded-apps list, a snackbar card, a consent dialog,
 * per-tab empty states and a security score status area. None of them hold state of their own.
 * Each reads composition locals, theme values or resources when it composes, and reports user
 * actions only through the lambdas it is given. The security score status picks one of three
 * layouts by item name and completion. A private helper maps each item name to the string resource
 * shown in its completed row.
 */
package pridanix.tv.ui.screens.splittunneling

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordarix.vpn.domain.model.SecurityScoreName
import com.dordarix.vpn.ui.component.snackbar.SnackbarBody
import com.dordarix.vpn.ui.features.map.component.SubscriptionExpirationCard as AppDialogHelper
import com.dordarix.vpn.ui.features.map.component.EmptyStateMessage
import com.dordarix.vpn.ui.features.map.model.MapTab
import expiration.SubscriptionExpiration as AppDialog
import platform.LocalIsTv
import resources.R
import theme.AccentColor
import theme.LocalAppColors

/** Scaffold content of the excluded apps screen: the app list on a dark background. */
@Composable
internal fun <T, S> ExcludedAppsList(
    innerPadding: PaddingValues,
    apps: SnapshotStateList<T>,
    selection: MutableState<S>,
    focusRequester: FocusRequester,
) {
    // The list fills the scaffold and is inset by innerPadding before the dark background is
    // painted. Because background follows padding in the chain, the padded margin stays unpainted.
    // Content padding then adds 16 dp on every side inside the scrolling area.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .background(Color(0xFF17171A), RectangleShape),
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
    ) {
        // Rows come from the excludedAppItems extension on the list scope, which receives the same
        // selection state and focus requester.
        excludedAppItems(apps, selection, focusRequester)
    }
}

/** Card content of a swipe-to-dismiss snackbar. */
@Composable
internal fun SnackbarSwipeContent(
    title: String,
    message: String,
    onAction: () -> Unit,
) {
    // This is the shared base: full width with a 16 dp horizontal margin, so the card sits 16 dp
    // from each side edge.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
    // Outside of TV devices the card keeps clear of the navigation bar.
    val cardModifier = if (!LocalIsTv.current) modifier.navigationBarsPadding() else modifier
    // Colors come from the composition local, so the card follows whichever palette the
    // surrounding theme provides.
    val colors = LocalAppColors.current
    // The surface is 90% opaque and its 1 dp outline 34% opaque, so content behind shows slightly
    // through.
    Surface(
        modifier = cardModifier,
        shape = RoundedCornerShape(16.dp),
        color = colors.surface.copy(alpha = 0.9f),
        border = BorderStroke(1.dp, colors.outline.copy(alpha = 0.34f)),
    ) {
        // Arguments are positional (onAction, then title, then message), so their order must match
        // SnackbarBody's parameters.
        SnackbarBody(onAction, title, message)
    }
}

/** Consent dialog shown with a top offset. */
@Composable
private fun MapConsentDialog(
    appDialog: AppDialog,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The expiration card serves as the dialog body: confirming maps to its renew callback and
    // dismissing to its skip callback, with 16 dp of space above.
    AppDialogHelper(
        modifier = Modifier.padding(top = 16.dp),
        subscriptionExpiration = appDialog,
        onRenew = onConfirm,
        onSkip = onDismiss,
    )
}

/** Empty state content shown for the active [MapTab]. */
@Composable
private fun MapEmptyTabContent(
    mapTab: MapTab,
    modifier: Modifier = Modifier,
    onConnectClick: () -> Unit,
) {
    // The caller's modifier is applied only in the RECENT and FAVOURITE branches. ALL_COUNTRIES
    // composes nothing, so the modifier has no effect there.
    when (mapTab) {
        MapTab.ALL_COUNTRIES -> {
            // Nothing is shown for this tab.
        }

        // The layout is full width with 16 dp sides. A tap anywhere on the message calls
        // onConnectClick.
        MapTab.RECENT -> {
            EmptyStateMessage(
                title = stringResource(id = R.string.nothing_here_yet_connect_to_get_started),
                subtitle = stringResource(id = R.string.your_recent_locations_will_appear_here),
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clickable(onClick = onConnectClick),
            )
        }

        // This uses the same layout and click handling as RECENT; only the two strings differ.
        MapTab.FAVOURITE -> {
            EmptyStateMessage(
                title = stringResource(id = R.string.tap_the_star_to_save_a_location),
                subtitle = stringResource(id = R.string.your_favorites_will_appear_here),
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clickable(onClick = onConnectClick),
            )
        }
    }
}

/**
 * Status of a security score item: a progress bar while the app updates, a success row once the
 * item is completed, or an action button otherwise.
 */
@Composable
internal fun SecurityScoreStatusContent(
    isCompleted: Boolean,
    securityScoreName: SecurityScoreName,
    onActionClick: () -> Unit,
    completedDetail: String,
) {
    // Branch order matters here. UPDATE_THE_APP always shows the progress bar, even when
    // isCompleted is true, so completedTitleRes is never reached with that name from this
    // function.
    if (securityScoreName == SecurityScoreName.UPDATE_THE_APP) {
        // No progress value is passed, so the bar runs its indeterminate animation.
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            color = AccentColor,
            trackColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    } else if (isCompleted) {
        // The 24 dp bottom padding applies only to this completed row, not to the bar or the
        // button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp)
        ) {
            // With a null content description, accessibility services skip the icon and read only
            // the text beside it.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_success_filled),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
            )
            // The text joins the resource string, one space and completedDetail. For example,
            // CONNECT_TO_VPN with detail "2h" shows the connected string followed by " 2h". The
            // text is kept to one line and ends in an ellipsis when too long.
            Text(
                text = "${stringResource(completedTitleRes(securityScoreName))} $completedDetail",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically),
                color = colorResource(R.color.dark_green),
                fontSize = 18.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }
    } else {
        // The button is full width at a fixed 48 dp height with the accent container color. Each
        // click calls onActionClick.
        Button(
            onClick = { onActionClick() },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AccentColor),
        ) {
            // The label text comes from SecurityScoreButtonLabel, keyed by the same item name.
            SecurityScoreButtonLabel(securityScoreName)
        }
    }
}

/** String shown next to the success icon for a completed security score item. */
private fun completedTitleRes(securityScoreName: SecurityScoreName): Int =
    when (securityScoreName) {
        // This when is an expression with no else branch, so it must name every SecurityScoreName
        // constant. Adding a constant therefore requires adding its string here.
        SecurityScoreName.CONNECT_TO_VPN -> R.string.connected
        SecurityScoreName.TURN_ON_AUTO_CONNECT -> R.string.auto_connect_is_on
        SecurityScoreName.TURN_ON_DARK_WEB_MONITOR -> R.string.dark_web_monitor_is_on
        SecurityScoreName.SET_UP_MULTI_FACTOR_AUTH -> R.string.done
        SecurityScoreName.UPDATE_THE_APP -> R.string.set_up_mfa
        SecurityScoreName.TURN_ON_PUSH_NOTIFICATIONS -> R.string.notifications_allowed
        SecurityScoreName.SECURE_MORE_DEVICES -> R.string.done
    }
