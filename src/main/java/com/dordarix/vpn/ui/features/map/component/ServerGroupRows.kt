@file:JvmName("ServerGroupSupport")

package com.dordarix.vpn.ui.features.map.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support.callComposable as composable
import com.dordarix.vpn.ui.model.ConnectionState
import functions.ActionCallback
import vpn.data.MapMarker

// Library calls ServerGroupItem (Java) cannot make itself: defaulted and Dp/Color parameters.

/** fadeIn() + expandVertically(): how a group's rows appear. */
fun groupEnter(): EnterTransition = fadeIn() + expandVertically()

/** fadeOut() + shrinkVertically(): how a group's rows leave. */
fun groupExit(): ExitTransition = fadeOut() + shrinkVertically()

/** HorizontalDivider(modifier, thickness.dp, color) as compiled; changed/default keep their slots. */
@Suppress("UNUSED_PARAMETER")
fun horizontalDivider(modifier: Modifier, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
    composable(composer) { HorizontalDivider(modifier, thickness.dp, Color(color.toULong())) }

/**
 * The rows of an expanded country group (ServerGroupItem's AnimatedVisibility content): one card
 * per marker, as ServerGroupItem draws a group of one. A tap goes to [onConnectServer] with the
 * marker (ServerSelectionAction kind 1), the card's toggle to [onShowDetails].
 */
class ServerGroupRows(
    private val markers: List<*>,
    private val modifier: Modifier,
    private val onConnectServer: ActionCallback,
    private val servers: List<*>,
    private val onShowDetails: ActionCallback,
    private val connectionState: ConnectionState,
    private val connectingToCity: String,
    private val connectedCity: String,
    private val pausedCity: String,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composable(composer) {
        val all = servers as List<MapMarker>
        Column {
            for (marker in markers as List<MapMarker>) {
                CountryItem(
                    connectionState = resolveMarkerConnectionState(all, connectionState, connectingToCity, connectedCity, pausedCity, marker),
                    onClick = ServerSelectionAction({ onConnectServer(it) }, all, marker, 1),
                    modifier = modifier,
                    title = marker.city,
                    flagRes = marker.flagId,
                    isExpanded = marker.isFavourite,
                    onExpandedChange = { onShowDetails(marker) },
                    subtitle = marker.countryName,
                )
            }
        }
    }
}
