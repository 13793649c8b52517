/*
 * Builds the Compose for TV pieces of the settings screen: a category row, setting cards with an
 * optional switch, pill-shaped buttons, and three right-side drawers for app exclusion, long-press
 * server actions and auto-connect network choice. Data comes in only as parameters, and every user
 * action goes back out through callbacks; none of these functions stores a settings value itself.
 * Each drawer follows the same focus pattern: a LaunchedEffect keyed on the visibility flag
 * requests focus on a FocusRequester, and that requester is both passed to RightSideDrawerHost and
 * attached to the drawer's root content. Every switch has onCheckedChange set to null, so toggles
 * reach the caller only through the surrounding surface's click.
 */
@file:JvmName("SettingsComponentsKt")

package pridanix.tv.ui.screens.settings.components

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import app.theme2.tvColors
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.Surface
import androidx.tv.material3.Switch
import androidx.tv.material3.SwitchDefaults
import androidx.tv.material3.Text

import pridanix.tv.R
import pridanix.tv.ui.screens.settings.SettingCategory
import pridanix.tv.ui.theme.LocalFontTypography

import app.ui.state.AppInfo as AppUiInfo

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType

import vpn.data.MapMarker as ServerItem


/**
 * One row in the category list. isSelected only picks the unfocused fill, while the focused fill
 * is always accentSelected, so a focused row and the selected row look the same. onFocus runs on
 * each focus gain and again on each click, so callers must accept repeated calls for the same
 * category.
 */
@Composable
fun CategoryItem(
        category: SettingCategory,
        isSelected: Boolean,
        onFocus: () -> Unit,
        modifier: Modifier,
) {
    // Moving focus over a category selects it, and so does OK on it (a click).
    Surface(
            onClick = onFocus,
            modifier = modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        if (it.isFocused) onFocus()
                    },
            colors =
                    ClickableSurfaceDefaults.colors(
                            containerColor =
                                    if (isSelected) {
                                        ApexThemeColors.accentSelected
                                    } else {
                                        ApexThemeColors.accentMuted
                                    },
                            focusedContainerColor = ApexThemeColors.accentSelected,
                    ),
            shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(8)),
    ) {
        Row(
                modifier = Modifier.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label is resolved from the category's displayName string resource id.
            Text(text = stringResource(category.displayName), style = LocalFontTypography.current.bodyMedium)
        }
    }
}

/**
 * Full-width card with a title and subtitle, plus a read-only switch when isChecked is not null.
 * The Surface is always enabled, so onClick fires whatever isEnable is; isEnable only changes how
 * the switch is drawn.
 */
@Composable
@OptIn(ExperimentalTvMaterial3Api::class)
fun TitledCard(
        title: String,
        subtitle: String,
        isChecked: Boolean? = null,
        isEnable: Boolean = true,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
) {
    // The source is remembered so the same instance survives recomposition, and it is used only by
    // this Surface.
    val interactionSource = remember { MutableInteractionSource() }
    Surface(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            enabled = true,
            colors =
                    ClickableSurfaceDefaults.colors(
                            containerColor =
                                    ApexThemeColors.backgroundSurface,
                            focusedContainerColor =
                                    ApexThemeColors.backgroundSurfaceElevated,
                    ),
            shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(8)),
            border =
                    ClickableSurfaceDefaults.border(
                            border = Border(
                                    border = BorderStroke(
                                            width = 1.dp,
                                            color = ApexThemeColors.outline.copy(alpha = 0.4f)
                                    )
                            ),
                            focusedBorder = Border(
                                    border = BorderStroke(width = 1.dp, color = ApexThemeColors.outline)
                            ),
                    ),
            interactionSource = interactionSource,
    ) {
        Row(modifier = Modifier.padding(16.dp)) {
            // With no switch, the title gets the larger headline style and the text column takes
            // 70% of the row's width.
            if (isChecked == null) {
                Column(
                        modifier = Modifier.fillMaxWidth(0.7f),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Center,
                ) {
                    Text(text = title, style = LocalFontTypography.current.headlineSmall)
                    Column(
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Center
                    ) {
                        Text(text = subtitle, style = LocalFontTypography.current.bodySmall)
                    }
                }
            } else {
                // Switch layout: the text column takes 60% of the width. Row measures its children
                // in order, so the switch column then gets 95% of whatever width is left. For
                // example, a 1000 px inner width gives 600 px of text and a 380 px switch column,
                // with the switch aligned to its end.
                Column(
                        modifier = Modifier.fillMaxWidth(0.6f),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Center,
                ) {
                    Text(text = title, style = LocalFontTypography.current.bodySmall)
                    Text(text = subtitle, style = LocalFontTypography.current.bodySmall)
                }

                Column(modifier = Modifier.fillMaxWidth(0.95f), horizontalAlignment = Alignment.End) {
                    // The switch does not handle input itself. Its state changes only when the
                    // caller passes a new isChecked in response to onClick.
                    Switch(checked = isChecked,
                        onCheckedChange = null,
                        enabled = isEnable,
                        colors =
                            SwitchDefaults.colors(
                                checkedThumbColor = ApexThemeColors.accentDefault,
                                checkedTrackColor = ApexThemeColors.accentFocused.copy(
                                    alpha = 0.5f),
                                uncheckedThumbColor = Color.LightGray,
                                uncheckedTrackColor = Color.LightGray.copy(alpha = 0.5f)),
                    )
                }
            }
        }
    }
}

/**
 * Pill-shaped row (50 percent corners) whose whole surface is the click target; the switch only
 * shows the checked value.
 */
@Composable
fun SettingsSwitchItem(
        title: String,
        checked: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
) {
    val cardColors =
            ClickableSurfaceDefaults.colors(
                    containerColor = ApexThemeColors.backgroundSurface,
                    focusedContainerColor = ApexThemeColors.accentFocusedSoft,
            )
    Surface(
            onClick = onClick,
            modifier = modifier,
            shape =
                    ClickableSurfaceDefaults.shape(
                            RoundedCornerShape(50),
                    ),
            colors = cardColors
    ) {
        Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The title is limited to 80% of the row, so a long title wraps instead of pushing the
            // switch off the row.
            Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(0.80f),
                    style = LocalFontTypography.current.bodySmall
            )

            // The Box fills the width left after the title, and CenterEnd pins the switch to the
            // right edge.
            Box(
                    contentAlignment = Alignment.CenterEnd,
                    modifier = Modifier.fillMaxWidth(), content = { androidx.tv.material3.Switch(checked = checked, onCheckedChange = null) }
            )
        }
    }
}

/**
 * Pill button whose label joins title and value with " - ". For example, title "Timeout" and value
 * 30 give "Timeout - 30". valueColor tints the whole label, not just the number.
 */
@Composable
@OptIn(ExperimentalTvMaterial3Api::class, ExperimentalLayoutApi::class)
@JvmName("SettingsValueButton")
fun SettingsValueButton(
        title: String,
        value: Int,
        valueColor: Color,
        onClick: () -> Unit,
        modifier: Modifier,
) {
    Surface(
            onClick = onClick,
            modifier = modifier,
            shape =
                    ClickableSurfaceDefaults.shape(
                            RoundedCornerShape(50),
                    ),
            colors =
                    ClickableSurfaceDefaults.colors(
                            containerColor = ApexThemeColors.backgroundSurface,
                            focusedContainerColor =
                                    ApexThemeColors.accentFocusedSoft,
                    )
    ) {
        Text(
                text = "$title - $value",
                modifier = Modifier.padding(16.dp),
                color = valueColor,
                style = LocalFontTypography.current.bodySmall
        )
    }
}

/**
 * Same pill shape and colors as SettingsValueButton, showing only the title.
 */
@Composable
@OptIn(ExperimentalTvMaterial3Api::class, ExperimentalLayoutApi::class)
fun SettingsButton(
        title: String,
        onClick: () -> Unit,
        modifier: Modifier,
) {
    Surface(
            onClick = onClick,
            modifier = modifier,
            shape =
                    ClickableSurfaceDefaults.shape(
                            RoundedCornerShape(50),
                    ),
            colors =
                    ClickableSurfaceDefaults.colors(
                            containerColor = ApexThemeColors.backgroundSurface,
                            focusedContainerColor =
                                    ApexThemeColors.accentFocusedSoft,
                    )
    ) {
        Text(text = title, modifier = Modifier.padding(16.dp), style = LocalFontTypography.current.bodySmall)
    }
}

/**
 * Drawer listing apps, each with an exclusion switch. The LaunchedEffect is keyed on showDrawer,
 * so it reruns only when the flag flips, and recompositions while the drawer is open do not
 * request focus again. A click hands the app to onAppExcluded; the switch changes only when the
 * caller supplies a list with an updated isSelected.
 */
@Composable
@OptIn(ExperimentalTvMaterial3Api::class)
fun ExcludeAppsComponent(
    showDrawer: Boolean,
    onDismissDrawer: () -> Unit,
    appsToExclude: List<AppUiInfo>,
    onAppExcluded: (AppUiInfo) -> Unit,
    drawerFocusRequester: FocusRequester
) {
    // Handle focus request when drawer opens
    LaunchedEffect(showDrawer) {
        if (showDrawer) {
            drawerFocusRequester.requestFocus()
        }
    }

    pridanix.tv.ui.components.RightSideDrawerHost(
        showDrawer,
        drawerFocusRequester,
        onDismissDrawer
    ) {
        // The host moves focus to drawerFocusRequester, so it sits on the list: focus lands on the
        // first app row.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(tvColors().background)
                .focusRequester(drawerFocusRequester)
                .padding(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Rows whose isSystemApp is false sort first, because true sorts above false in
            // descending order. The sort is stable, so each group keeps its input order: [system
            // A, user B, system C] becomes [user B, system A, system C].
            items(appsToExclude.sortedByDescending { it.isSystemApp == false }) { app ->
                val excluded: Boolean = app.isSelected
                // Each row's switch state is read from app.isSelected.
                AppExclusionItem(
                    app = app,
                    onAppExcluded = onAppExcluded,
                    isAppExcluded = excluded,
                    modifier = Modifier.padding(16.dp),
                )
            }
        }
    }
}

/**
 * One clickable app row that passes the same app object it was given back to onAppExcluded.
 */
@Composable
@OptIn(ExperimentalTvMaterial3Api::class)
fun AppExclusionItem(
    app: AppUiInfo,
    onAppExcluded: (AppUiInfo) -> Unit,
    isAppExcluded: Boolean,
    modifier: Modifier,
) {
    Surface(
        onClick = { onAppExcluded(app) },
        modifier = modifier,
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(12)),
        colors =
            ClickableSurfaceDefaults.colors(
                containerColor = ApexThemeColors.backgroundSurface,
                focusedContainerColor = ApexThemeColors.accentFocusedSoft
            )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp).fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) makes the name take only the space left after the switch is measured, so
            // the switch stays visible at the end even with a long name.
            Text(
                text = app.name,
                modifier = Modifier.weight(1f),
                style = LocalFontTypography.current.bodySmall
            )
            Switch(checked = isAppExcluded, onCheckedChange = null)
        }
    }
}

/**
 * Drawer of actions for a long-pressed server, with one button per LongClickConnectionType entry
 * in declaration order. isSelected both opens the drawer and triggers the focus request.
 */
@Composable
@OptIn(ExperimentalTvMaterial3Api::class)
fun LongClickConnectionComponent(
    longClickActionOnCard: ServerItem,
    isServerConnected: Boolean,
    isSelected: Boolean,
    isEnabled: Boolean,
    onDismissDrawer: () -> Unit,
    onIgnoreNextClickUpdated: () -> Unit,
    onConnectClicked: (ServerItem) -> Unit,
    onDisconnectClicked: () -> Unit,
    onFavoriteClicked: (Boolean) -> Unit,
    focusRequester: FocusRequester,
) {
    // Handle focus request when drawer opens
    LaunchedEffect(isSelected) {
        if (isSelected) {
            focusRequester.requestFocus()
        }
    }

    // The enum's entries never change, so the list is built once and kept across recompositions.
    val predefinedChoiceList = remember { LongClickConnectionType.entries }

    pridanix.tv.ui.components.RightSideDrawerHost(
        isSelected,
        focusRequester,
        onDismissDrawer
    ) {
        // The host places its content in a Box and focuses focusRequester: the buttons are stacked
        // in a column that carries it, so focus lands on the first enabled button.
        Column(modifier = Modifier.fillMaxSize().background(tvColors().background).focusRequester(focusRequester)) {
        // Whatever the action, each button ends by calling onIgnoreNextClickUpdated and then
        // onDismissDrawer, in that order, so the drawer closes after a single action.
        predefinedChoiceList.forEach { longClickConnectionType ->
            Button(
                onClick = {
                    when (longClickConnectionType) {
                        // CONNECT acts as a toggle driven by isServerConnected. When not connected
                        // it passes the long-pressed server to onConnectClicked; when connected it
                        // calls onDisconnectClicked, which takes no server.
                        LongClickConnectionType.CONNECT -> if (!isServerConnected) {
                            onConnectClicked.invoke(longClickActionOnCard)
                            Log.d(
                                "App Info",
                                "Long Click Action:: Connect Only:: onConnectClicked",
                            )
                        } else {
                            onDisconnectClicked.invoke()
                            Log.d(
                                "App Info",
                                "Long Click Action:: Disconnect Only:: onDisconnectClicked",
                            )
                        }
                        // The favourite flag passed on is the negation of the server's current
                        // one: a server with isFavourite true sends false, and one with false
                        // sends true.
                        LongClickConnectionType.ADD_TO_FAVOURITES ->
                            onFavoriteClicked.invoke(!longClickActionOnCard.isFavourite)
                    }
                    onIgnoreNextClickUpdated()
                    onDismissDrawer()
                },
                colors =
                    ButtonDefaults.colors(
                        containerColor = Transparent,
                        focusedContainerColor = Transparent
                    ),
                border =
                    ButtonDefaults.border(
                        focusedBorder =
                            Border(
                                border =
                                    BorderStroke(width = 1.dp, color = ApexThemeColors.BluePrimary),
                            ),
                        border =
                            Border(border = BorderStroke(width = 1.dp, color = ApexThemeColors.BluePrimary)),
                    ),
                shape = ButtonDefaults.shape(RoundedCornerShape(10.dp)),
                enabled =
                    if (!isServerConnected) {
                        (longClickConnectionType ==
                            LongClickConnectionType.ADD_TO_FAVOURITES) ||
                                (longClickConnectionType ==
                                    LongClickConnectionType.CONNECT)
                    } else {
                        (longClickConnectionType ==
                            LongClickConnectionType.ADD_TO_FAVOURITES) ||
                                (longClickConnectionType ==
                                    LongClickConnectionType.CONNECT)
                    },
            ) {
                // The button label comes from the entry's title string resource id.
                Text(
                    text = stringResource(longClickConnectionType.title),
                    modifier = Modifier.padding(2.dp),
                    style = LocalFontTypography.current.bodySmall
                )
            }
        }
        }
    }
}

/**
 * Drawer for picking the auto-connect network type. Clicking a card reports that type through
 * onNetworkTypeSelected and then closes the drawer through onDismissDrawer.
 */
@Composable
@OptIn(ExperimentalTvMaterial3Api::class)
fun NetworkSelectionComponent(
    showDrawer: Boolean,
    onDismissDrawer: () -> Unit,
    selectedNetworkType: AutoConnectNetworkType,
    onNetworkTypeSelected: (AutoConnectNetworkType) -> Unit,
    focusRequester: FocusRequester,
) {
    val networkTypes = remember {
        // MOBILE_NETWORKS is never offered. The filtered list is computed once and kept across
        // recompositions.
        AutoConnectNetworkType.entries.filterNot { it == AutoConnectNetworkType.MOBILE_NETWORKS }
    }
    
    // The first card in the loop is always wrapped with firstCardFocusRequester. The flag is
    // reset only when showDrawer turns false.
    val isFirstVisible = remember { mutableStateOf(true) }
    val firstCardFocusRequester = remember { FocusRequester() }

    // Request focus when the drawer opens; reset the first-card flag when it closes
    LaunchedEffect(showDrawer) {
        if (showDrawer) {
            // On open, focus moves to the drawer's root column, which carries this same requester.
            focusRequester.requestFocus()
        } else {
            // Closing the drawer re-arms the flag.
            isFirstVisible.value = true
        }
    }

    pridanix.tv.ui.components.RightSideDrawerHost(
        showDrawer,
        focusRequester,
        onDismissDrawer
    ) {
        // Same as the long-click drawer: one column carrying the drawer's focus requester.
        Column(modifier = Modifier.fillMaxSize().background(tvColors().background).padding(15.dp).focusRequester(focusRequester)) {
        // Cards are laid out in the filtered list's order. The index decides both whether a spacer
        // follows a card and whether the card gets the focus wrapper.
        networkTypes.forEachIndexed { index, networkType ->
            val card: @Composable () -> Unit = {
                androidx.tv.material3.Card(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onNetworkTypeSelected(networkType)
                        onDismissDrawer()
                    },
                    shape = CardDefaults.shape(RoundedCornerShape(12.dp)),
                    colors =
                        CardDefaults.colors(
                            containerColor = ApexThemeColors.backgroundSurface,
                            focusedContainerColor = ApexThemeColors.accentFocusedSoft
                        ),
                    border = CardDefaults.border(
                        border = Border(
                            border = BorderStroke(
                                width = 1.dp,
                                color = ApexThemeColors.BluePrimary.copy(alpha = 0.3f)
                            )
                        )
                    ),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Only Wi-Fi and Ethernet get an icon, tinted white; any other type shows
                        // just its title.
                        when (networkType) {
                            AutoConnectNetworkType.WIFI_NETWORKS ->
                                androidx.compose.foundation.Image(
                                    painterResource(R.drawable.ic_wifi_24),
                                    modifier = Modifier.padding(10.dp),
                                    contentDescription = "Wi-Fi network type",
                                    contentScale = ContentScale.Fit,
                                    colorFilter =
                                        androidx.compose.ui.graphics.ColorFilter.tint(ApexThemeColors.White),
                                )
                            AutoConnectNetworkType.ETHERNET ->
                                androidx.compose.foundation.Image(
                                    painterResource(R.drawable.ic_router_24),
                                    modifier = Modifier.padding(10.dp),
                                    contentDescription = "Ethernet network type",
                                    contentScale = ContentScale.Fit,
                                    colorFilter =
                                        androidx.compose.ui.graphics.ColorFilter.tint(ApexThemeColors.White),
                                )
                            else -> {}
                        }
                        Text(
                            text = stringResource(networkType.title),
                            modifier = Modifier.padding(2.dp),
                            style = LocalFontTypography.current.bodySmall
                        )
                    }
                }
                if (index < networkTypes.lastIndex) {
                    // Padding of 10 dp on every side gives the spacer a 20 dp height. The spacer
                    // goes after every card except the last, so three types produce spacers after
                    // the first two only.
                    Spacer(modifier = Modifier.padding(10.dp))
                }
            }
            // Only the first card is wrapped in the focus-requester Box, and every later card is
            // drawn plain.
            if (index == 0) {
                Column {
                    Box(
                        modifier = Modifier.focusRequester(firstCardFocusRequester),
                    ) {
                        // The flag is not read during composition, so this write does not trigger
                        // a recomposition and the wrapper stays in place.
                        isFirstVisible.value = false
                        card()
                    }
                }
            } else {
                // Cards after the first are drawn without the wrapper, so only the first card can
                // be reached through firstCardFocusRequester.
                card()
            }
        }
        }
    }
}
