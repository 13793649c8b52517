package pridanix.tv.ui.screens.home.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.theme2.tvColors
import app.typography.TypographyStyles
import pridanix.tv.R

/**
 * The text block at the top of the TV home header (HomeHeaderContent): the connection state, the
 * current IP address and country, the subscription line for signed-in users and the app version.
 * The IP line is left out while no address is known, the subscription line for guests and users
 * without an account.
 */
@Composable
fun HomeHeaderInfo(
    version: String?,
    hasAccount: Boolean,
    isLoggedIn: Boolean,
    modifier: Modifier,
    isConnected: Boolean,
    isConnecting: Boolean,
    hasPremium: Boolean,
    remainingDays: Int?,
    ipAddress: String?,
    countryName: String?,
) {
    val colors = tvColors()
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Connected wins over connecting, as in ConnectButton.
        Text(
            text = when {
                isConnected -> stringResource(R.string.connected)
                isConnecting -> stringResource(R.string.state_connecting)
                else -> stringResource(R.string.tv_connection_header_not_connected)
            },
            color = colors.textPrimary,
            style = TypographyStyles.medium32x40,
        )
        if (!ipAddress.isNullOrEmpty()) {
            val ipLine = stringResource(R.string.connection_header_ip_address, ipAddress)
            Text(
                text = if (countryName.isNullOrEmpty()) ipLine else "$ipLine · $countryName",
                color = colors.textPrimary.copy(alpha = 0.8f),
                style = TypographyStyles.book16x22,
            )
        }
        if (isLoggedIn && hasAccount) {
            Text(
                text = when {
                    !hasPremium -> stringResource(R.string.no_active_plan)
                    remainingDays == null -> stringResource(R.string.dordarix_premium_subscription_plan)
                    remainingDays <= 0 -> stringResource(R.string.subscription_expires_today)
                    else -> pluralStringResource(R.plurals.subscription_expires_in, remainingDays, remainingDays)
                },
                color = colors.textPrimary.copy(alpha = 0.8f),
                style = TypographyStyles.book16x22,
            )
        }
        if (!version.isNullOrEmpty()) {
            Text(
                text = version,
                color = colors.textPrimary.copy(alpha = 0.6f),
                style = TypographyStyles.book14x18,
            )
        }
    }
}
