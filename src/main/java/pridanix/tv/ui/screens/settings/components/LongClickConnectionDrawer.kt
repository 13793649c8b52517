package pridanix.tv.ui.screens.settings.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds2
import vpn.data.MapMarker

/**
 * Side drawer opened by a long press on a server card (TV home and recents). The first level holds
 * one button per [LongClickConnectionType]: connect the marker (disconnect while a tunnel is up) and
 * toggle it as favourite. The second level ([isSubMenuVisible]) shows the marker's details. Back
 * closes the second level first, then the whole drawer. Nothing is drawn while both levels are
 * hidden; the caller moves focus to [focusRequester] once the drawer is shown.
 */
@Composable
fun LongClickConnectionDrawer(
    firstMarkerOfSelectedCountry: MapMarker?,
    isConnected: Boolean,
    isVisible: Boolean,
    isSubMenuVisible: Boolean,
    onRequestCloseAll: () -> Unit,
    onRequestCloseCurrentDrawer: () -> Unit,
    onSelectAllCitiesOfLocationDrawerButton: (MapMarker) -> Unit,
    onDisconnectClicked: () -> Unit,
    onFavoriteClicked: (MapMarker) -> Unit,
    focusRequester: FocusRequester,
) {
    // The details level can also be opened on its own (TV home's "Details" button).
    if (!isVisible && !isSubMenuVisible) return
    val marker = firstMarkerOfSelectedCountry
    BackHandler {
        if (isSubMenuVisible) onRequestCloseCurrentDrawer() else onRequestCloseAll()
    }
    val choices = remember { LongClickConnectionType.entries }
    // Opening the details level moves focus to its back button; the first level is focused by the
    // caller when the drawer opens.
    LaunchedEffect(isSubMenuVisible) {
        if (isSubMenuVisible) focusRequester.requestFocus()
    }
    // Dimmed backdrop with the drawer on the right edge. An OK held on a card goes on repeating into
    // the opened drawer: a repeated key-down presses no button here, so the hold's key-up clicks none.
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).onPreviewKeyEvent { it.nativeKeyEvent.repeatCount > 0 },
        contentAlignment = Alignment.CenterEnd,
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(360.dp)
                .background(MaterialTheme.colorScheme.surface)
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (marker != null && marker.flagId != 0) {
                    Image(
                        painter = painterResource(marker.flagId),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp).padding(end = 8.dp),
                    )
                }
                Column {
                    Text(text = marker?.countryName.orEmpty(), style = MaterialTheme.typography.titleMedium)
                    Text(text = marker?.city.orEmpty(), style = MaterialTheme.typography.bodyMedium)
                }
            }
            if (isSubMenuVisible) {
                // Details level: what is known about the server, and a way back to the actions.
                if (marker != null) {
                    marker.countryCode?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
                    Text(text = marker.connectionState.name, style = MaterialTheme.typography.bodyMedium)
                    if (marker.isFavourite) {
                        Text(text = stringResource(StringIds2.favorites), style = MaterialTheme.typography.bodyMedium)
                    }
                }
                TextButton(
                    onClick = onRequestCloseCurrentDrawer,
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                ) {
                    Text(text = stringResource(StringIds2.back))
                }
            } else {
                choices.forEachIndexed { index, type ->
                    val isConnectButton = type == LongClickConnectionType.CONNECT
                    TextButton(
                        onClick = {
                            when (type) {
                                // While a tunnel is up the connect button disconnects; otherwise it
                                // connects the marker (the caller applies the subscription checks).
                                LongClickConnectionType.CONNECT ->
                                    if (isConnected) onDisconnectClicked() else marker?.let(onSelectAllCitiesOfLocationDrawerButton)
                                LongClickConnectionType.ADD_TO_FAVOURITES -> marker?.let(onFavoriteClicked)
                            }
                            // As the first commit's LongClickConnectionComponent, every choice closes the drawer.
                            onRequestCloseAll()
                        },
                        // Without a marker only disconnecting is possible.
                        enabled = marker != null || (isConnectButton && isConnected),
                        modifier = if (index == 0) {
                            Modifier.fillMaxWidth().focusRequester(focusRequester)
                        } else {
                            Modifier.fillMaxWidth()
                        },
                    ) {
                        Icon(
                            painter = painterResource(type.iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp).padding(end = 8.dp),
                        )
                        val title = when {
                            isConnectButton && isConnected -> StringIds2.disconnect
                            type == LongClickConnectionType.ADD_TO_FAVOURITES && marker?.isFavourite == true -> StringIds2.remove
                            else -> type.title
                        }
                        Text(text = stringResource(title))
                    }
                }
            }
        }
    }
}
