/*
 * Draws the TV all-servers list's building blocks: LazyGridItem paints a rounded, translucent
 * white card behind any content, and ServerListItem lays out one server row. ServerListItem
 * derives a status text from the selection, connection, sign-in and subscription flags. It keeps
 * its own focus flag to invert the colours. A click goes to disconnect or quick-connect, and a
 * long click goes to onServerClick. The caller owns the connection state and every callback.
 */
package pridanix.tv.ui.screens.allservers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.typography.TypographyStyles
import com.dordarix.vpn.ui.model.ConnectionState
import pridanix.tv.R
import vpn.data.MapMarker

/**
 * Pieces of the TV all-servers list (LetterHeader): the card behind a letter group and one server
 * row.
 */

/** Rounded card behind a letter group, filled with white at backgroundAlpha. */
@Composable
fun LazyGridItem(
    backgroundAlpha: Float,
    content: @Composable () -> Unit,
) {
    // The alpha only tints the white fill. The content itself is drawn fully opaque.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White.copy(alpha = backgroundAlpha), RoundedCornerShape(16.dp)),
    ) {
        content()
    }
}

/**
 * One server: flag, "country, city" and its state. Click connects (or disconnects the server in
 * use); a long click opens the server's drawer. The connect rule itself (sign-in, subscription)
 * lives in the callbacks; a guest or a user without an active subscription sees why here.
 */
@Composable
fun ServerListItem(
    marker: MapMarker,
    isFirstItem: Boolean,
    isSelected: Boolean,
    connectionState: ConnectionState,
    isRegistered: Boolean,
    isUserHasActiveSubscription: Boolean,
    onServerClick: () -> Unit,
    onQuickConnect: () -> Unit,
    onDisconnect: () -> Unit,
    onFocused: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Set in onFocusChanged below. The row background and the text colour both read it, so a
    // focused row is white with black text.
    var isFocused by remember { mutableStateOf(false) }
    // Counts only for the selected server once it is fully CONNECTED. This flag also turns the
    // click into a disconnect.
    val isConnectedHere = isSelected && connectionState == ConnectionState.CONNECTED
    // The first matching case wins. The selected server's connection state beats sign-in, and
    // sign-in beats subscription. For example, a guest's selected server that is CONNECTING shows
    // the connecting text. An unselected row for a signed-in subscriber shows nothing.
    val status =
        when {
            isConnectedHere -> stringResource(R.string.state_connected)
            isSelected && connectionState == ConnectionState.CONNECTING -> stringResource(R.string.state_connecting)
            !isRegistered -> stringResource(R.string.not_logged_in_state)
            !isUserHasActiveSubscription -> stringResource(R.string.no_active_subscription_state)
            else -> ""
        }
    // Modifier order matters. The top gap lies outside the focus background and the click area,
    // while the 16/12 dp inner padding lies inside both.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = if (isFirstItem) 0.dp else 2.dp)
                .onFocusChanged {
                    isFocused = it.isFocused
                    // onFocused runs only when focus is gained, never when it is lost.
                    if (it.isFocused) onFocused()
                }
                .background(if (isFocused) Color.White else Color.Transparent, RoundedCornerShape(12.dp))
                .combinedClickable(
                    onClick = if (isConnectedHere) onDisconnect else onQuickConnect,
                    onLongClick = onServerClick,
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A flagId of 0 is treated as no flag. The image and its spacer are both skipped, so the
        // name starts at the row's padding.
        if (marker.flagId != 0) {
            Image(painter = painterResource(marker.flagId), contentDescription = null, modifier = Modifier.size(32.dp))
            Spacer(modifier = Modifier.width(16.dp))
        }
        val textColor = if (isFocused) Color.Black else Color.White
        // weight(1f) takes the width left over, which pushes the status text to the row's end.
        Text(
            text = marker.countryName + ", " + marker.city,
            modifier = Modifier.weight(1f),
            style = TypographyStyles.regular20x24,
            color = textColor,
        )
        // An empty status adds no second Text at all.
        if (status.isNotEmpty()) {
            // The status reuses the name's colour at 60% alpha, so it follows the focus inversion.
            Text(text = status, style = TypographyStyles.regular16x22, color = textColor.copy(alpha = 0.6f))
        }
    }
}
