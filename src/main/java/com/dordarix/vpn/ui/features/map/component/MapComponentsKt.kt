/*
 * Compose building blocks for a VPN map screen: a scaffold that stacks the map, a top overlay, a
 * bottom overlay and a bottom sheet, plus the banners, rows, markers, header and cards placed in
 * them. MapBottomSheet measures the container and overlays and reads the sheet offset through
 * currentOffsetOrNull so the bottom overlay rides just above the sheet. A tap on the map goes
 * through stepDown to lower the sheet one state. countryItems fills a lazy list with CountryItem
 * rows whose state comes from resolveMarkerConnectionState, and CountryItem, ServerItem and
 * DataCentersList all draw flags through FlagIcon. MapMarkerPin drives its sizes and colour from
 * one status transition and adds MarkerPulse when highlighted, while MapConnectionHeader turns map
 * state and the selected marker into the texts, icons and button behaviour passed to
 * ConnectionHeader.
 */
@file:JvmName("MapComponentsKt")

package com.dordarix.vpn.ui.features.map.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.dordarix.vpn.domain.model.MapMarkerStatus
import com.dordarix.vpn.ui.common.VpnConnectionState
import com.dordarix.vpn.ui.common.VpnUiState
import com.dordarix.vpn.ui.component.ActionButton as AppButton
import com.dordarix.vpn.ui.component.AnimatedBorderContainer as ConnectionStateIndicator
import com.dordarix.vpn.ui.features.map.model.MapTab
import com.dordarix.vpn.ui.model.ConnectionState
import com.dordarix.vpn.ui.util.getMarkerLargeSize
import com.dordarix.vpn.ui.util.getMarkerOffset
import com.dordarix.vpn.ui.util.getMarkerSmallSize
import expiration.Expired
import expiration.ExpiresInDays
import expiration.ExpiresToday
import header.ConnectionHeader
import kotlinx.coroutines.launch
import vpn.data.MapMarker
import vpn.data.MapInformation as MapState
import resources.R
import screen.LocalIsLargeScreen
import screen.LocalSheetMaxWidth
import expiration.SubscriptionExpiration
import app.theme.ThemeLocals.LocalColors as LocalAppColors
import com.dordarix.vpn.ui.features.map.component.AppTypography
import kotlin.math.roundToInt

// ---------------------------------------------------------------------------
// MapBottomSheet - map with overlays and a bottom sheet on top of it.
// ---------------------------------------------------------------------------

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapBottomSheet(
    scaffoldState: BottomSheetScaffoldState,
    modifier: Modifier,
    sheetPeekHeight: Dp,
    sheetShadowElevation: Dp = 8.dp,
    overlayBottomPadding: Dp = 16.dp,
    overlaySpacing: Dp = 8.dp,
    topOverlayMinOffset: Dp = 60.dp,
    sheetHorizontalPadding: Dp = 16.dp,
    mapContent: @Composable () -> Unit,
    topOverlay: @Composable () -> Unit,
    bottomOverlay: @Composable () -> Unit,
    sheetContent: @Composable () -> Unit
) {
    // Density converts the Dp parameters to pixels, because onSizeChanged reports pixels and the
    // offset lambda below places in pixels.
    val density = LocalDensity.current
    // A composition-scoped coroutine scope, needed because the tap callback is not a coroutine but
    // stepDown suspends while the sheet animates.
    val scope = rememberCoroutineScope()
    // Peek height in pixels, used only for the fallback sheet position before the sheet has
    // anchors.
    val peekHeightPx = with(density) { sheetPeekHeight.toPx() }
    val overlayBottomPaddingPx = with(density) { overlayBottomPadding.toPx() }
    val topOverlayMinOffsetPx = with(density) { topOverlayMinOffset.toPx() }
    // Pixel heights written by onSizeChanged callbacks; they start at 0, so until the first
    // measure pass the bottom overlay is positioned as if the overlays had no height.
    var bottomOverlayHeight by remember { mutableFloatStateOf(0f) }
    var containerHeight by remember { mutableFloatStateOf(0f) }
    var sheetHeight by remember { mutableFloatStateOf(0f) }
    var topOverlayHeight by remember { mutableFloatStateOf(0f) }
    // On a large screen the sheet content is capped at the width given by LocalSheetMaxWidth,
    // while the scaffold's own sheet limit is the fixed 1280dp passed below.
    val isLargeScreen = LocalIsLargeScreen.current
    val sheetMaxWidth = LocalSheetMaxWidth.current

    // The scaffold draws no drag handle, so the sheet moves only by dragging its body, by code, or
    // by the map tap below.
    BottomSheetScaffold(
        sheetContent = {
            Column(
                modifier = Modifier
                    .then(if (isLargeScreen) Modifier.widthIn(max = sheetMaxWidth) else Modifier)
                    .padding(horizontal = sheetHorizontalPadding)
                    .onSizeChanged { sheetHeight = it.height.toFloat() }
            ) { sheetContent() }
        },
        modifier = modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        sheetPeekHeight = sheetPeekHeight,
        sheetMaxWidth = 1280.dp,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetContainerColor = LocalAppColors.current.background,
        sheetShadowElevation = sheetShadowElevation,
        sheetDragHandle = null,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .onSizeChanged { containerHeight = it.height.toFloat() }
            ) {
                // Tapping the map collapses the sheet one step.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(Unit) {
                            // pointerInput is keyed on Unit, so this block is not restarted on
                            // recomposition and keeps the scope and scaffoldState captured when it
                            // first ran.
                            detectTapGestures {
                                // Launched on the remembered scope so the sheet animation can
                                // suspend; a second tap while one step runs starts another launch.
                                scope.launch { scaffoldState.bottomSheetState.stepDown() }
                            }
                        }
                ) { mapContent() }
                // Declared after the map so it draws above it; its measured height sets the lowest
                // point the bottom overlay may climb to.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = overlaySpacing)
                        .onSizeChanged { topOverlayHeight = it.height.toFloat() }
                ) { topOverlay() }
                // The sheet's top edge in pixels from the top of the container. Before anchors
                // exist requireOffset throws and this falls back to container minus peek, e.g.
                // 2000px container and 300px peek give 1700px.
                val sheetTop = scaffoldState.bottomSheetState.currentOffsetOrNull()
                    ?: (containerHeight - peekHeightPx)
                // Keeps the bottom overlay just above the sheet, but never over the top overlay.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { bottomOverlayHeight = it.height.toFloat() }
                        .offset {
                            // Example at density 2.5: sheetTop 1700, overlay 120px, padding 16dp =
                            // 40px gives y = 1540. If the sheet is expanded to sheetTop 300, y =
                            // 140 is raised to 60dp = 150px plus a 200px top overlay, i.e. 350px.
                            val y = (sheetTop - bottomOverlayHeight - overlayBottomPaddingPx)
                                .coerceAtLeast(topOverlayMinOffsetPx + topOverlayHeight)
                            // Only the vertical position changes; x stays 0 and the pixel value is
                            // rounded to the nearest integer.
                            IntOffset(0, y.roundToInt())
                        }
                ) { bottomOverlay() }
            }
        }
    )
}

// ---------------------------------------------------------------------------
// ConnectionStatusBanner
// ---------------------------------------------------------------------------

@Composable
fun ConnectionStatusBanner(
    connectionState: VpnUiState,
    isConnected: Boolean,
    vpnConnectionState: VpnConnectionState,
    pausedCity: String,
    modifier: Modifier,
    connectedCity: String,
    connectedCountry: String
) {
    // Paused is taken from a non-empty pausedCity, not from connectionState, so a paused city and
    // a CONNECTED state can both hold at once.
    val isPaused = pausedCity.isNotEmpty()
    val isConnecting = connectionState == VpnUiState.CONNECTING
    // Branch order decides the colour: no internet or NOT_AVAILABLE wins over every VPN state, and
    // connecting wins over connected and paused.
    val bgColor = when {
        !isConnected || vpnConnectionState == VpnConnectionState.NOT_AVAILABLE -> LocalAppColors.current.background
        isConnecting -> LocalAppColors.current.connectingBackground
        connectionState == VpnUiState.CONNECTED -> LocalAppColors.current.connectedBackground
        isPaused -> LocalAppColors.current.pausedBackground
        else -> LocalAppColors.current.background
    }
    // Follows the same branch order as the background; the final Unspecified leaves Text to fall
    // back to its style's colour.
    val tintColor = when {
        !isConnected || vpnConnectionState == VpnConnectionState.NOT_AVAILABLE -> LocalAppColors.current.textPrimary
        isConnecting -> LocalAppColors.current.textPrimary
        connectionState == VpnUiState.CONNECTED -> LocalAppColors.current.connectedText
        isPaused -> LocalAppColors.current.pausedText
        else -> Color.Unspecified
    }
    // Same order again; the else case yields an empty string, which together with an empty detail
    // leaves the banner row with no text.
    val statusText = when {
        !isConnected || vpnConnectionState == VpnConnectionState.NOT_AVAILABLE -> stringResource(R.string.no_internet_connection)
        isConnecting -> stringResource(R.string.state_connecting)
        connectionState == VpnUiState.CONNECTED -> stringResource(R.string.connected_to)
        isPaused -> stringResource(R.string.connection_paused)
        else -> ""
    }
    // Detail text needs CONNECTED, both names non-empty and an available connection; e.g. city
    // "Lyon" and country "France" are joined by the city_country_format resource.
    val detailText = if (connectionState == VpnUiState.CONNECTED && connectedCity.isNotEmpty() && connectedCountry.isNotEmpty() &&
        vpnConnectionState != VpnConnectionState.NOT_AVAILABLE
    ) {
        stringResource(R.string.city_country_format, connectedCity, connectedCountry)
    } else ""

    // The background is applied before statusBarsPadding, so the translucent colour extends behind
    // the status bar while the text sits below it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(bgColor.copy(alpha = 0.8f))
            .statusBarsPadding()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When both texts are empty nothing is drawn inside, but the row still occupies its
        // padding and status bar inset.
        if (statusText.isNotEmpty() || detailText.isNotEmpty()) {
            // The connected branch chooses among connecting, paused and connected layouts; the
            // else branch shows the offline message alone.
            if (isConnected && vpnConnectionState != VpnConnectionState.NOT_AVAILABLE) {
                // Connecting is tested first, so a connecting state with a paused city still shows
                // the connecting text.
                if (isConnecting) {
                    Text(
                        text = statusText,
                        color = tintColor,
                        style = AppTypography.labelMedium
                    )
                } else if (isPaused) {
                    // Here paused is tested before CONNECTED, the reverse of the when blocks
                    // above; with both true, the connected_to text is shown alone in the connected
                    // tint without the location detail.
                    Text(
                        text = statusText,
                        color = tintColor,
                        style = AppTypography.labelMedium
                    )
                } else if (connectionState == VpnUiState.CONNECTED) {
                    // Status and location sit side by side, centred, separated by the 4dp end
                    // padding on the first text.
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = statusText,
                            modifier = Modifier.padding(end = 4.dp),
                            color = tintColor,
                            style = AppTypography.labelMedium
                        )
                        Text(
                            text = detailText,
                            color = tintColor,
                            style = AppTypography.labelMedium
                        )
                    }
                }
            } else {
                // Offline case: shows the no-internet text in the primary text colour.
                Text(
                    text = statusText,
                    color = tintColor,
                    style = AppTypography.labelMedium
                )
            }
        }
    }
}

// ---------------------------------------------------------------------------
// ServerItem - single server row with flag, location and selection check.
// ---------------------------------------------------------------------------

@Composable
@JvmName("ServerListItem")
fun ServerItem(
    country: String,
    city: String,
    subtitle: String,
    flagRes: Int,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Clip comes before background so the selected tint has rounded corners, and padding comes
    // after clickable so the whole padded area responds to taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(if (isSelected) LocalAppColors.current.selectedBackground else Color.Unspecified)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A flagRes of 0 means no flag, so a generic server icon is drawn instead, tinted with the
        // accent colour when selected.
        if (flagRes != 0) {
            // Passing a non-zero flagRes makes FlagIcon load the flag through Coil; the content
            // description names the country.
            FlagIcon(
                flagRes = flagRes,
                contentDescription = stringResource(R.string.flag_content_description, country),
                size = 32.dp
            )
        } else {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_server),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = if (isSelected) LocalAppColors.current.accent else LocalAppColors.current.textPrimary
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) lets the text column take all width left after the icon and spacer, so the
        // check mark stays at the row's end while long names are cut with an ellipsis.
        Column(modifier = Modifier.weight(1f)) {
            // The title puts city first and country second through the city_country_format
            // resource.
            Text(
                text = stringResource(R.string.city_country_format, city, country),
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.titleMedium
            )
            Text(
                text = subtitle,
                color = LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.bodySmall
            )
        }
        // The trailing check appears only for the selected row; unselected rows end at the text
        // column.
        if (isSelected) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_check),
                contentDescription = stringResource(R.string.selected_server_content_description),
                modifier = Modifier.size(20.dp),
                tint = LocalAppColors.current.accent
            )
        }
    }
}

// ---------------------------------------------------------------------------
// SectionHeader
// ---------------------------------------------------------------------------

@Composable
@JvmName("LocationLabel")
fun SectionHeader(
    headerText: String,
    description: String,
    modifier: Modifier,
    showArrow: Boolean = true
) {
    // Stacks the header text over its description and optionally shows a right opener arrow after
    // them.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weighted so the arrow, when shown, is pushed to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = headerText,
                color = LocalAppColors.current.textPrimary,
                style = AppTypography.headerTitle
            )
            Text(
                text = description,
                color = LocalAppColors.current.textSecondary,
                style = AppTypography.headerDescription
            )
        }
        // showArrow defaults to true; the arrow's content description is fixed to the
        // view-all-countries string.
        if (showArrow) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_right_opener),
                contentDescription = stringResource(R.string.view_all_countries_content_description),
                tint = LocalAppColors.current.textPrimary
            )
        }
    }
}

// ---------------------------------------------------------------------------
// FlagIcon - "fastest" badge, local icon and/or remote-loaded flag image.
// ---------------------------------------------------------------------------

@Composable
@JvmName("ServerIcon")
fun FlagIcon(
    fastestIcon: Int? = null,
    flagRes: Int? = null,
    iconRes: Int? = null,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: Dp,
    showBorder: Boolean = true,
    borderColor: Color = LocalAppColors.current.flagBorder,
    tint: Color = LocalAppColors.current.textPrimary,
    borderWidth: Dp = 0.5.dp
) {
    // The Android context is needed to build the Coil image request for the flag.
    val context = LocalContext.current
    // The three parts are independent and not wrapped in a layout of their own, so every non-null
    // argument emits its own element into the caller's layout. Only the presence of fastestIcon
    // matters; it always draws ic_fastest at 24dp in white.
    if (fastestIcon != null) {
        Icon(
            painter = painterResource(R.drawable.ic_fastest),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
    }
    // A local icon is painted through Icon, so it takes the tint, unlike the flag image below.
    if (iconRes != null) {
        var iconModifier = modifier.size(size)
        // Clipping first keeps the icon inside a circle; the 36dp corner radius draws a circular
        // border for any size up to 72dp, e.g. a 44dp icon.
        if (showBorder) {
            iconModifier = iconModifier
                .clip(CircleShape)
                .border(borderWidth, borderColor, RoundedCornerShape(36.dp))
        }
        // The caller's modifier plus size and optional border is used here and again for the flag
        // image, so passing both iconRes and flagRes applies the same modifier to both.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            modifier = iconModifier,
            tint = tint
        )
    }
    // A flagRes of 0 loads ic_fastest_server instead, yet the memory cache key still uses the raw
    // value, so that image is cached as flag_0 and each other flag under its own resource number.
    if (flagRes != null) {
        val request = ImageRequest.Builder(context)
            .data(if (flagRes != 0) flagRes else R.drawable.ic_fastest_server)
            .memoryCacheKey("flag_$flagRes")
            .crossfade(true)
            .build()
        // The flag image gets the same size and optional circular clip and border as the local
        // icon.
        val sizedModifier = modifier.size(size)
        val imageModifier = if (showBorder) {
            sizedModifier
                .clip(CircleShape)
                .border(borderWidth, borderColor, RoundedCornerShape(36.dp))
        } else sizedModifier
        // Coil loads the request off the main thread and crossfades the image in once it is ready.
        AsyncImage(
            model = request,
            contentDescription = contentDescription,
            modifier = imageModifier
        )
    }
}

// ---------------------------------------------------------------------------
// MapIconButton - rounded, bordered icon button used over the map.
// ---------------------------------------------------------------------------

@Composable
@JvmName("ClickableIcon")
fun MapIconButton(
    iconRes: Int,
    contentDescription: String?,
    onClick: () -> Unit,
    cornerRadius: Dp,
    enabled: Boolean,
    modifier: Modifier
) {
    // Layering order: rounded clip, surfaceVariant at 70% alpha, a 1dp border on the same corner
    // radius, then the click handler over the whole box.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(LocalAppColors.current.surfaceVariant.copy(alpha = 0.7f))
            .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(cornerRadius))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The icon fills the box minus 12dp on each side, so a 48dp button shows a 24dp icon.
        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = contentDescription,
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            tint = LocalAppColors.current.textPrimary
        )
    }
}

// ---------------------------------------------------------------------------
// MapTabRow
// ---------------------------------------------------------------------------

@Composable
fun MapTabRow(
    tabItems: List<MapTab>,
    selectedTab: MapTab,
    onTabSelected: (MapTab) -> Unit,
    modifier: Modifier
) {
    // The strip has 12dp rounded corners and a 4dp inset; tabs sit 4dp apart inside it with their
    // own 8dp rounding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.tabBackground, RoundedCornerShape(12.dp))
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Every tab gets weight 1f, so all tabs share the width equally; the selected one is found
        // by equality with selectedTab.
        for (tab in tabItems) {
            val isSelected = tab == selectedTab
            // The selected tab is lifted onto surfaceVariant, while unselected tabs blend into the
            // strip's own background colour.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onTabSelected(tab) }
                    .background(
                        if (isSelected) LocalAppColors.current.surfaceVariant
                        else LocalAppColors.current.tabBackground
                    )
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // tab.value is used as a string resource id; unselected labels use the secondary
                // colour at 75% alpha and their own text style.
                Text(
                    text = stringResource(tab.value),
                    color = if (isSelected) LocalAppColors.current.textPrimary
                    else LocalAppColors.current.textSecondary.copy(alpha = 0.75f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = if (isSelected) AppTypography.tabSelected else AppTypography.tabUnselected
                )
            }
        }
    }
}

// ---------------------------------------------------------------------------
// MapMarkerPin - animated marker whose size and colour follow its status.
// ---------------------------------------------------------------------------

@Composable
fun MapMarkerPin(
    status: MapMarkerStatus,
    modifier: Modifier = Modifier,
    defaultColor: Color,
    focusedColor: Color,
    connectedColor: Color,
    pausedColor: Color = LocalAppColors.current.pausedBackground
) {
    // One transition keyed on status drives container, ring, dot and colour together, so a status
    // change animates all four from their current values.
    val transition = updateTransition(targetState = status, label = "markerTransition")
    // The container springs with stiffness 200, while ring and dot use 220ms tweens; all sizes
    // come from the MapMarkerStatus size helpers and are treated as dp.
    val containerSize by transition.animateDp(
        transitionSpec = { spring(stiffness = 200f) }
    ) { it.getMarkerLargeSize().dp }
    val ringSize by transition.animateDp(
        transitionSpec = { tween(durationMillis = 220, easing = FastOutSlowInEasing) }
    ) { it.getMarkerOffset().dp }
    val dotSize by transition.animateDp(
        transitionSpec = { tween(durationMillis = 220, easing = FastOutSlowInEasing) }
    ) { it.getMarkerSmallSize().dp }
    // Colour fades over 200ms; every status other than FOCUSED, CONNECTED and PAUSED uses
    // defaultColor.
    val color by transition.animateColor(
        transitionSpec = { tween(durationMillis = 200) }
    ) { markerStatus ->
        when (markerStatus) {
            MapMarkerStatus.FOCUSED -> focusedColor
            MapMarkerStatus.CONNECTED -> connectedColor
            MapMarkerStatus.PAUSED -> pausedColor
            else -> defaultColor
        }
    }
    // Focused, connected and paused markers get the ring and pulse; the other statuses show only
    // the halo and the dot.
    val isHighlighted = status == MapMarkerStatus.FOCUSED || status == MapMarkerStatus.CONNECTED ||
        status == MapMarkerStatus.PAUSED

    // The outer circle fills the animated container at 20% alpha for every status.
    Box(
        modifier = modifier.size(containerSize),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.matchParentSize()) {
            drawCircle(color = color.copy(alpha = 0.2f))
        }
        // Children stack in order, so the 40% ring is drawn over the halo, the solid dot over the
        // ring, and the pulse over all of them.
        if (isHighlighted) {
            Box(
                modifier = Modifier.size(ringSize),
                contentAlignment = Alignment.Center
            ) {
                Canvas(modifier = Modifier.matchParentSize()) {
                    drawCircle(color = color.copy(alpha = 0.4f))
                }
            }
            Box(
                modifier = Modifier.size(dotSize),
                contentAlignment = Alignment.Center
            ) {
                Canvas(modifier = Modifier.matchParentSize()) {
                    drawCircle(color = color)
                }
            }
            // visible is fixed at true, so the fade-in runs when the marker enters the highlighted
            // branch; leaving that branch removes this composable from composition.
            AnimatedVisibility(
                visible = true,
                enter = fadeIn(animationSpec = tween(durationMillis = 180)),
                exit = fadeOut(animationSpec = tween(durationMillis = 160))
            ) {
                // The pulse uses the animated colour, so it changes hue together with the marker.
                MarkerPulse(color = color)
            }
        } else {
            // Non-highlighted markers show only the solid dot at the animated dot size on top of
            // the halo.
            Box(
                modifier = Modifier.size(dotSize),
                contentAlignment = Alignment.Center
            ) {
                Canvas(modifier = Modifier.matchParentSize()) {
                    drawCircle(color = color)
                }
            }
        }
    }
}

// ---------------------------------------------------------------------------
// MarkerPulse - expanding and fading circle drawn around a marker.
// ---------------------------------------------------------------------------

@Composable
fun MarkerPulse(
    color: Color,
    modifier: Modifier = Modifier
) {
    // The transition runs for as long as the pulse stays in composition; its label comes from a
    // string resource.
    val transition = rememberInfiniteTransition(label = stringResource(R.string.marker_pulsing_label))
    // Both values share this spec: a 200ms delay and then an 1800ms tween, restarting from the
    // start value, so each cycle lasts 2000ms and scale and alpha move in step.
    val animationSpec = infiniteRepeatable<Float>(
        animation = tween(durationMillis = 1800, delayMillis = 200),
        repeatMode = RepeatMode.Restart
    )
    // Scale grows from 0 to 1 while alpha falls from 1 to 0, so the circle expands from its centre
    // to the full 48dp and is transparent when the cycle ends.
    val pulseScale by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = animationSpec,
        label = stringResource(R.string.scale_label)
    )
    val pulseAlpha by transition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = animationSpec,
        label = stringResource(R.string.alpha_label)
    )
    // The animated values are read inside the graphicsLayer block, so each frame updates only the
    // layer's transform and alpha without re-laying out the canvas.
    Canvas(
        modifier = modifier
            .size(48.dp)
            .graphicsLayer {
                scaleX = pulseScale
                scaleY = pulseScale
                alpha = pulseAlpha
            }
    ) {
        drawCircle(color = color)
    }
}

// ---------------------------------------------------------------------------
// MapConnectionHeader - connection header texts, icons and action for the map.
// ---------------------------------------------------------------------------

@Composable
@JvmName("ConnectionBar")
fun MapConnectionHeader(
    modifier: Modifier,
    mapState: MapState,
    selectedMarker: MapMarker?,
    connectionState: ConnectionState,
    ipAddress: String?,
    onConnect: () -> Unit,
    onDisconnect: () -> Unit,
    onPauseClicked: () -> Unit,
    onResume: () -> Unit
) {
    // Markers are matched to the connected and paused cities by name, and firstOrNull takes the
    // first marker when several share a city name.
    val markers = mapState.markers
    val connectedCity = mapState.connectedCity
    val connectedMarker = markers.firstOrNull { it.city == connectedCity }
    val pausedCity = mapState.pausedCity
    val pausedMarker = markers.firstOrNull { it.city == pausedCity }
    // True only when a paused marker exists and the user has selected it.
    val isPausedSelected = pausedMarker != null && selectedMarker?.city == pausedMarker.city
    // Selecting any other marker clears the paused view, even while pausedCity is set.
    val isPaused = (selectedMarker == null && pausedCity.isNotEmpty()) || isPausedSelected
    // Performs the same lookup as connectedMarker; the switching check below uses it.
    val currentMarker = markers.firstOrNull { it.city == connectedCity }
    // Connecting to a new location while another one is still connected.
    val isSwitching = mapState.connectionState == ConnectionState.CONNECTING && currentMarker != null &&
        selectedMarker != null && currentMarker.city != selectedMarker.city && connectedCity.isNotEmpty()
    // PAUSED replaces the incoming state while paused; the switching check above reads
    // mapState.connectionState instead of this parameter.
    val effectiveState = if (isPaused) ConnectionState.PAUSED else connectionState
    // True only while connecting to a named city that matches the selected marker; an empty
    // connectingToCity makes it false.
    val isConnectingToSelected = if (effectiveState == ConnectionState.CONNECTING && mapState.connectingToCity.isNotEmpty()) {
        selectedMarker?.city == mapState.connectingToCity
    } else false
    // A connection exists and the user has selected a marker in a different city.
    val isOtherSelected = connectedCity.isNotEmpty() && selectedMarker != null && selectedMarker.city != connectedCity

    // The first matching branch wins. Example: connected to Paris with Berlin in Germany selected
    // and state CONNECTED gives isOtherSelected, so the title is switch_to with "Germany". While
    // connecting from Paris to the selected Berlin, the title is switch_to with "Berlin".
    val title = when {
        // selectedMarker is non-null here because isSwitching requires it, and the same holds for
        // the two branches below.
        isSwitching && !isConnectingToSelected -> selectedMarker!!.country
        isSwitching -> stringResource(R.string.switch_to, selectedMarker!!.city)
        isOtherSelected -> stringResource(R.string.switch_to, selectedMarker!!.country)
        selectedMarker != null && effectiveState == ConnectionState.CONNECTING && !isConnectingToSelected -> selectedMarker.country
        selectedMarker != null && effectiveState == ConnectionState.CONNECTING -> stringResource(R.string.state_connecting)
        // pausedMarker is non-null here because isPausedSelected requires it.
        selectedMarker != null && isPausedSelected -> pausedMarker!!.city
        selectedMarker != null -> selectedMarker.country
        effectiveState == ConnectionState.CONNECTING -> stringResource(R.string.state_connecting)
        effectiveState == ConnectionState.CONNECTED && connectedMarker != null -> connectedMarker.country
        pausedMarker != null -> pausedMarker.city
        else -> stringResource(R.string.you_are_unprotected_title)
    }

    // Example: switching from Paris to a selected Berlin that is the connecting target gives
    // switch_subtitle with Paris and Berlin; with Berlin merely selected while connected to Paris
    // it gives from_to with Paris and Berlin.
    val subtitle = when {
        isSwitching && !isConnectingToSelected -> selectedMarker!!.city
        isSwitching -> stringResource(R.string.switch_subtitle, currentMarker!!.city, selectedMarker!!.city)
        isOtherSelected -> stringResource(R.string.from_to, connectedCity, selectedMarker!!.city)
        selectedMarker != null && effectiveState == ConnectionState.CONNECTING && !isConnectingToSelected -> selectedMarker.city
        // A connecting state without a selected marker, or with the selected target, tells the
        // user the best server is being chosen.
        effectiveState == ConnectionState.CONNECTING -> stringResource(R.string.connecting_to_the_best_available_server)
        selectedMarker != null && isPausedSelected -> stringResource(R.string.paused_state)
        // Connected with a null IP address gives an empty subtitle instead of falling through to
        // later branches.
        effectiveState == ConnectionState.CONNECTED && connectedMarker != null ->
            ipAddress?.let { stringResource(R.string.connection_header_ip_address, it) } ?: ""
        selectedMarker != null -> selectedMarker.city
        else -> stringResource(R.string.connect_to_vpn_for_online_security_with_dot)
    }

    // Switching and connecting both offer cancel. Connect appears only when nothing is connected
    // and a marker is selected; a paused state with no selection falls to the smart-connect text.
    val buttonText = when {
        isSwitching -> stringResource(R.string.cancel)
        isOtherSelected -> stringResource(R.string.switch_to, selectedMarker!!.country)
        effectiveState == ConnectionState.CONNECTING -> stringResource(R.string.cancel)
        effectiveState == ConnectionState.CONNECTED -> stringResource(R.string.disconnect_button_text)
        connectedCity.isEmpty() && selectedMarker != null -> stringResource(R.string.connect)
        else -> stringResource(R.string.smart_connect_button_text)
    }

    // Every flag lookup maps a flagRes of 0 to the fastest-server icon. Switching to a city other
    // than the connecting target shows that city's flag.
    val iconRes = when {
        isSwitching && !isConnectingToSelected ->
            selectedMarker!!.flagRes.let { if (it == 0) R.drawable.ic_fastest_server else it }
        // While switching to the target, the connected marker's flag is shown, or a switch icon
        // for the current dark or light theme when no marker matches the connected city.
        isSwitching ->
            connectedMarker?.flagRes?.let { if (it == 0) R.drawable.ic_fastest_server else it }
                ?: if (isSystemInDarkTheme()) R.drawable.ic_switch_dark_theme else R.drawable.ic_switch
        // With another city selected, the icon shows where the user is connected now; the selected
        // city is carried separately by secondaryIcon.
        isOtherSelected ->
            if (connectedMarker != null) {
                connectedMarker.flagRes.let { if (it == 0) R.drawable.ic_fastest_server else it }
            } else R.drawable.ic_connecting
        selectedMarker != null ->
            selectedMarker.flagRes.let { if (it == 0) R.drawable.ic_fastest_server else it }
        effectiveState == ConnectionState.CONNECTED && connectedMarker != null ->
            connectedMarker.flagRes.let { if (it == 0) R.drawable.ic_fastest_server else it }
        pausedMarker != null ->
            pausedMarker.flagRes.let { if (it == 0) R.drawable.ic_fastest_server else it }
        // The dark-theme check is made only in this branch and the switching one, choosing between
        // two connecting icons.
        effectiveState == ConnectionState.CONNECTING ->
            if (isSystemInDarkTheme()) R.drawable.ic_connecting_dark_theme else R.drawable.ic_connecting
        else -> R.drawable.ic_lock_open_red
    }

    // Null when nothing is selected; otherwise the selected city's flag, with 0 mapped to the
    // fastest-server icon.
    val secondaryIcon = selectedMarker?.flagRes?.let {
        ImageVector.vectorResource(if (it == 0) R.drawable.ic_fastest_server else it)
    }

    // Example: connected to Paris with nothing selected shows the flag; while switching to the
    // connecting target it does not; nothing selected, disconnected and not paused also shows
    // none.
    val showFlag = (isSwitching && !isConnectingToSelected) ||
        (!isSwitching && (selectedMarker != null ||
            (effectiveState == ConnectionState.CONNECTED && connectedMarker != null) || pausedMarker != null))

    // Cancel and disconnect buttons get no fill, disconnected uses connectButton, and everything
    // else, such as paused, uses the accent colour.
    val buttonColor = when {
        isSwitching -> Color.Unspecified
        isOtherSelected -> LocalAppColors.current.accent
        effectiveState == ConnectionState.CONNECTING -> Color.Unspecified
        effectiveState == ConnectionState.CONNECTED -> Color.Unspecified
        effectiveState == ConnectionState.DISCONNECTED -> LocalAppColors.current.connectButton
        else -> LocalAppColors.current.accent
    }

    // Muted text for cancel buttons, a faded primary for disconnect, and the on-button colour for
    // filled buttons.
    val buttonTextColor = when {
        isSwitching -> LocalAppColors.current.textSecondary.copy(alpha = 0.75f)
        isOtherSelected -> LocalAppColors.current.textOnButton
        effectiveState == ConnectionState.CONNECTING -> LocalAppColors.current.textSecondary.copy(alpha = 0.75f)
        effectiveState == ConnectionState.CONNECTED -> LocalAppColors.current.textPrimary.copy(alpha = 0.8f)
        else -> LocalAppColors.current.textOnButton
    }

    // A 1dp border appears only for the unfilled cases: switching, connecting or connected with no
    // other city selected.
    val hasNoBorder = !isSwitching && (isOtherSelected ||
        (effectiveState != ConnectionState.CONNECTED && effectiveState != ConnectionState.CONNECTING))
    val buttonBorderWidth = if (hasNoBorder) 0.dp else 1.dp
    val buttonBorderColor = if (hasNoBorder) Color.Unspecified else LocalAppColors.current.border

    // While switching, or when the effective state is connecting, connected or paused with no
    // other city selected, the button calls onDisconnect; otherwise it calls onConnect.
    val buttonAction = if (isSwitching || (!isOtherSelected &&
            (effectiveState == ConnectionState.CONNECTING || effectiveState == ConnectionState.CONNECTED ||
                effectiveState == ConnectionState.PAUSED))
    ) onDisconnect else onConnect

    // Filled call-to-action states use the emphasized style; cancel and disconnect use the plain
    // one.
    val buttonTextStyle = if (effectiveState != ConnectionState.CONNECTED && effectiveState != ConnectionState.CONNECTING) {
        AppTypography.titleMediumEmphasized
    } else AppTypography.titleMedium

    // True only when a different city is selected and no switch is already in progress.
    val isSwitchTarget = !isSwitching && isOtherSelected

    // Arguments are positional, so their order must match ConnectionHeader's parameter list
    // exactly.
    ConnectionHeader(
        title,
        subtitle,
        buttonText,
        ImageVector.vectorResource(iconRes),
        buttonAction,
        onPauseClicked,
        modifier,
        onResume,
        null,
        Color.Unspecified,
        buttonTextColor,
        buttonTextStyle,
        buttonColor,
        buttonBorderColor,
        buttonBorderWidth,
        effectiveState,
        false,
        showFlag,
        isConnectingToSelected,
        isOtherSelected,
        isSwitchTarget,
        secondaryIcon
    )
}

// ---------------------------------------------------------------------------
// CountryItem - country/city row with connection indicator and trailing action.
// ---------------------------------------------------------------------------

@Composable
@JvmName("ConnectionCard")
fun CountryItem(
    connectionState: ConnectionState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    fastestIcon: Int? = null,
    flagRes: Int? = null,
    singleLine: Boolean = false,
    isExpanded: Boolean = false,
    onExpandedChange: (Boolean) -> Unit = {},
    onMoreClick: () -> Unit = {},
    cityCount: Int? = null,
    subtitle: String? = null,
    showFlagBorder: Boolean = true,
    showMoreButton: Boolean = false
) {
    // The whole row handles taps; the trailing buttons take their own clicks.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 44dp circle holds the connection indicator, which wraps the flag as its content.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The indicator receives the row's connection state and the same 44dp size as the flag
            // inside it.
            ConnectionStateIndicator(connectionState, Modifier.matchParentSize(), 44.dp, false) {
                // Both fastestIcon and flagRes are forwarded, so FlagIcon draws each one that is
                // non-null.
                FlagIcon(
                    fastestIcon = fastestIcon,
                    flagRes = flagRes,
                    contentDescription = title,
                    size = 44.dp,
                    showBorder = showFlagBorder
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f)
        ) {
            // Single-line mode shows only the subtitle in title style and ignores title and
            // cityCount.
            if (singleLine) {
                Text(
                    text = subtitle ?: "",
                    color = LocalAppColors.current.textTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.listTitle
                )
            } else {
                // A real subtitle needs a non-blank title, no city count and a non-blank subtitle.
                val hasSubtitle = title != null && title.isNotBlank() && cityCount == null &&
                    subtitle != null && subtitle.isNotBlank()
                // The second line gets secondary styling for a city count or a real subtitle;
                // otherwise, e.g. a subtitle with no title, it is styled like a title.
                val isSecondary = cityCount != null || hasSubtitle
                if (title != null) {
                    Text(
                        text = title,
                        color = LocalAppColors.current.textTitle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.listTitle
                    )
                }
                // A city count wins over the subtitle; the count is passed both to pick the plural
                // form and as its format argument, e.g. 3 for both.
                val secondLine = cityCount?.let { pluralStringResource(R.plurals.city_count, it, it) }
                    ?: subtitle ?: ""
                // This line is always drawn, so a row with neither count nor subtitle shows an
                // empty second line.
                Text(
                    text = secondLine,
                    color = if (isSecondary) LocalAppColors.current.textSecondary else LocalAppColors.current.textTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = if (isSecondary) AppTypography.labelMedium else AppTypography.listTitle
                )
            }
        }
        // Rows show either a more button or an expand arrow, never both.
        if (showMoreButton) {
            IconButton(
                onClick = onMoreClick,
                modifier = Modifier.size(24.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = null,
                    tint = LocalAppColors.current.textPrimary
                )
            }
        } else {
            // The arrow reports the toggled value, e.g. false when expanded; padding after the
            // fixed size takes its space from inside the 24dp button.
            IconButton(
                onClick = { onExpandedChange(!isExpanded) },
                modifier = Modifier
                    .size(24.dp)
                    .padding(start = 4.dp)
            ) {
                Icon(
                    imageVector = if (isExpanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                    tint = LocalAppColors.current.textPrimary
                )
            }
        }
    }
}

// ---------------------------------------------------------------------------
// DataCentersList
// ---------------------------------------------------------------------------

@Composable
@JvmName("ServerList")
fun DataCentersList(
    servers: List<MapMarker>,
    isLoading: Boolean,
    onServerSelect: (MapMarker) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier
) {
    // A header with a refresh button sits above either a loading spinner or the server list.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weighted so the refresh button keeps its place at the end of the row.
            Text(
                text = stringResource(R.string.data_centers_description),
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.textPrimary,
                style = AppTypography.sectionDescription
            )
            IconButton(onClick = onRefresh) {
                Icon(
                    imageVector = Icons.Default.Refresh,
                    contentDescription = null,
                    tint = LocalAppColors.current.textPrimary
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // While loading, a fixed 100dp box with a centred spinner replaces the list.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = LocalAppColors.current.accent)
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Items have no key, so they are identified by position; each row gets an empty
                // subtitle and is never marked selected.
                items(servers) { server ->
                    ServerItem(
                        country = server.country,
                        city = server.city,
                        subtitle = "",
                        flagRes = server.flagRes,
                        isSelected = false,
                        onClick = { onServerSelect(server) },
                        modifier = Modifier
                    )
                }
            }
        }
    }
}

// ---------------------------------------------------------------------------
// SignInPrompt
// ---------------------------------------------------------------------------

@Composable
fun SignInPrompt(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Centred caption text with a tappable sign-in line under it.
    Column(
        modifier = modifier.padding(top = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.sign_in_title),
            color = LocalAppColors.current.textSecondary,
            style = AppTypography.caption
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Only the sign-in text responds to taps, not the whole column.
        Text(
            text = stringResource(R.string.sign_in_button),
            modifier = Modifier.clickable { onClick() },
            color = LocalAppColors.current.accent,
            style = AppTypography.caption
        )
    }
}

// ---------------------------------------------------------------------------
// SubscriptionExpirationCard
// ---------------------------------------------------------------------------

@Composable
fun SubscriptionExpirationCard(
    modifier: Modifier,
    subscriptionExpiration: SubscriptionExpiration,
    onRenew: () -> Unit,
    onSkip: () -> Unit
) {
    // The title depends on the expiration subtype; ExpiresInDays uses its days both to pick the
    // plural form and as its argument, and any other subtype gives an empty title.
    val title = when (subscriptionExpiration) {
        is ExpiresToday -> stringResource(R.string.subscription_expires_today)
        is ExpiresInDays -> pluralStringResource(
            R.plurals.subscription_expires_in,
            subscriptionExpiration.days,
            subscriptionExpiration.days
        )
        is Expired -> stringResource(R.string.subscription_expired)
        else -> ""
    }
    // Only Expired counts as expired; every other subtype, including those with an empty title,
    // gets the will-expire-soon message.
    val isExpired = subscriptionExpiration is Expired
    val message = if (isExpired) {
        stringResource(R.string.subscription_ended)
    } else {
        stringResource(R.string.subscription_will_expire_soon)
    }

    // Clip and background come first so the translucent fill has rounded corners, and the tap
    // consumer covers the card before the padding is applied.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(LocalAppColors.current.surfaceOverlay.copy(alpha = 0.9f))
            // Consumes taps so they don't reach the map underneath.
            .pointerInput(Unit) { detectTapGestures { } }
            .border(1.dp, LocalAppColors.current.textPrimary.copy(alpha = 0.15f), RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = title,
                color = LocalAppColors.current.textPrimary,
                style = AppTypography.cardTitle
            )
            Text(
                text = message,
                color = LocalAppColors.current.textPrimary,
                style = AppTypography.listTitle
            )
        }
        // The buttons share the row equally through weight.
        Row(modifier = Modifier.padding(top = 8.dp)) {
            // Skip is offered only before expiry, so an expired subscription leaves a single
            // full-width renew button.
            if (!isExpired) {
                AppButton(
                    buttonText = stringResource(R.string.skip),
                    onClick = onSkip,
                    modifier = Modifier.weight(1f),
                    containerColor = LocalAppColors.current.secondaryButton,
                    contentColor = LocalAppColors.current.textPrimary,
                    textStyle = AppTypography.button
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
            // Renew uses AppButton's own default colours, unlike skip, which sets both colours.
            AppButton(
                buttonText = stringResource(R.string.renew_now_button_text),
                onClick = onRenew,
                modifier = Modifier.weight(1f),
                textStyle = AppTypography.button
            )
        }
    }
}

// ---------------------------------------------------------------------------
// Helper functions
// ---------------------------------------------------------------------------

/** Returns the sheet's current offset, or null if the anchors aren't set yet. */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.currentOffsetOrNull(): Float? =
    runCatching { requireOffset() }.getOrNull()

/** Moves the sheet one state down: expanded to partially expanded, partially expanded to hidden. */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.stepDown() {
    // Acts on the settled state, so a tap during an animation steps down from the state the sheet
    // is still leaving.
    when (currentValue) {
        SheetValue.Expanded -> partialExpand()
        // hide throws when the sheet is set to skip the hidden state; runCatching swallows that,
        // and the sheet then stays partially expanded.
        SheetValue.PartiallyExpanded -> runCatching { hide() }
        // A hidden sheet has no lower state, so nothing happens.
        SheetValue.Hidden -> Unit
    }
}

/** Adds one item per country, followed by its cities when the country is expanded; a city's more button goes to [onFavouriteClick]. */
fun LazyListScope.countryItems(
    countries: LinkedHashMap<String, List<MapMarker>>,
    onCountryClick: (String) -> Unit,
    onCityClick: (MapMarker) -> Unit,
    onFavouriteClick: (MapMarker) -> Unit,
    onExpandToggle: (String) -> Unit,
    expandedCountries: Map<String, Boolean>,
    connectedCity: String,
    connectingToCity: String,
    pausedCity: String,
    globalConnectionState: ConnectionState,
    allMapMarkers: List<MapMarker>,
    modifier: Modifier
) {
    // The LinkedHashMap's insertion order becomes the list order; country names are map keys, so
    // the lazy keys are unique.
    val entries = countries.entries.toList()
    items(entries, key = { it.key }) { (country, cities) ->
        val isExpanded = expandedCountries[country] == true
        // The first city supplies the country's flag and state; an empty city list gives
        // DISCONNECTED and no flag image.
        val firstCity = cities.firstOrNull()
        // Country and city rows share one lazy item, so expanding a country grows that single item
        // rather than adding new ones.
        Column(modifier = modifier) {
            // The country row passes cityCount, so its second line is the plural city count; the
            // expand callback ignores the new value and passes only the country name.
            CountryItem(
                connectionState = firstCity?.let {
                    resolveMarkerConnectionState(
                        allMapMarkers, globalConnectionState, connectingToCity, connectedCity, pausedCity, it
                    )
                } ?: ConnectionState.DISCONNECTED,
                onClick = { onCountryClick(country) },
                title = country,
                flagRes = firstCity?.flagRes,
                isExpanded = isExpanded,
                onExpandedChange = { onExpandToggle(country) },
                cityCount = cities.size
            )
            if (isExpanded) {
                // City rows show the more button instead of an arrow, and with no subtitle or
                // count their second line is empty.
                cities.forEach { city ->
                    CountryItem(
                        connectionState = resolveMarkerConnectionState(
                            allMapMarkers, globalConnectionState, connectingToCity, connectedCity, pausedCity, city
                        ),
                        onClick = { onCityClick(city) },
                        title = city.city,
                        flagRes = city.flagRes,
                        onMoreClick = { onFavouriteClick(city) },
                        showMoreButton = true
                    )
                }
            }
        }
    }
}

/** Connection state shown for [marker], taking the global connection and paused city into account. */
@JvmName("resolveConnectionState")
fun resolveMarkerConnectionState(
    allMapMarkers: List<MapMarker>,
    globalConnectionState: ConnectionState,
    connectingToCity: String,
    connectedCity: String,
    pausedCity: String,
    marker: MapMarker
): ConnectionState {
    // Prefers the marker with the same id in allMapMarkers, so a fresher status is used when one
    // is present, and falls back to the given marker.
    val current = allMapMarkers.firstOrNull { it.id == marker.id } ?: marker
    // Checks run in priority order and compare cities by name. Example: global CONNECTING with
    // connectingToCity "Berlin" makes Berlin CONNECTING whatever its stored status.
    if (globalConnectionState == ConnectionState.CONNECTING && marker.city == connectingToCity) {
        return ConnectionState.CONNECTING
    }
    // Global CONNECTED marks only the marker whose city is the connected city, e.g. Paris, as
    // CONNECTED.
    if (globalConnectionState == ConnectionState.CONNECTED && marker.city == connectedCity) {
        return ConnectionState.CONNECTED
    }
    // A marker that is not paused, and is not the paused city or no city is paused, keeps its own
    // stored connection state.
    if (current.status != MapMarkerStatus.PAUSED && (pausedCity.isEmpty() || marker.city != pausedCity)) {
        return current.connectionState
    }
    // Reached when the stored status is PAUSED or the marker's city is the paused city, e.g.
    // pausedCity "Rome" for a Rome marker.
    return ConnectionState.PAUSED
}

/**
 * The map sheet's Recent and Search buttons (MapSheetLambda kind 0), in the compiled shape its two
 * calls use: [icon] and [label] on a tonal button with [padding] dp of horizontal content padding.
 * It exists nowhere: written from those calls; the fifth argument (false in both) is not read.
 */
@Suppress("UNUSED_PARAMETER")
fun SheetButton(icon: Int, label: String, onClick: functions.ActionFunction, padding: Float, flag: Boolean, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.support.callComposable(composer) {
        // The Float becomes dp, e.g. 16f gives 16dp on the left and right; PaddingValues with only
        // horizontal sets vertical padding to 0dp.
        androidx.compose.material3.FilledTonalButton(onClick = { onClick.invoke() }, modifier = modifier, contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = padding.dp)) {
            // The icon is decorative, so it has no content description; the label beside it names
            // the button.
            Icon(painterResource(icon), contentDescription = null)
            // The label starts 8dp after the icon.
            Text(label, Modifier.padding(start = 8.dp))
        }
    }
