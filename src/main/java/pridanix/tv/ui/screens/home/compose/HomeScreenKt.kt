/*
 * Builds the parts of a TV home screen: a header that shows connection status above one main
 * action, three server sections (all countries filtered by a letter range, last connections,
 * recommended servers), and the small buttons they use. Connection flags and callbacks come in
 * from the caller and are passed down unchanged. The composables keep only UI state, such as the
 * chosen letter pair, focus requesters and focus interaction, and report every click through the
 * given callbacks. Much of the code manages D-pad focus: it moves focus to the header action once
 * loading ends, restores focus in the filter row, and scrolls the header into view when one of its
 * buttons gains focus.
 */
@file:JvmName("HomeScreenKt")

package pridanix.tv.ui.screens.home.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import pridanix.tv.R
import pridanix.tv.ui.components.WelcomeContent as HomeHeaderInfo
import pridanix.tv.ui.components.TvButton
import pridanix.tv.ui.screens.home.ServerSelectionHandler
import pridanix.tv.ui.screens.home.model.HomeScreenButtonType
import pridanix.tv.ui.screens.home.compose.DepthContainer
import pridanix.tv.ui.util.TvScaleType
import pridanix.tv.ui.screens.home.compose.shimmer
import kotlinx.coroutines.launch
import vpn.data.MapInformation
import app.theme2.tvColors
import app.typography.TypographyStyles

/**
 * Shows a row of letter-range filter buttons above the country list, and passes only the markers
 * whose name starts within the chosen range to HomeListContent. The remaining callbacks and the
 * focusRequesters map are forwarded untouched. The selected range is local state, so it resets to
 * A-B whenever this composable leaves composition.
 */
@Composable
fun AllCountriesSection(
    mapInformation: MapInformation,
    isConnected: Boolean,
    isConnecting: Boolean,
    onConnectClicked: (String?) -> Unit,
    onDisconnectClicked: () -> Unit,
    onLogIn: () -> Unit,
    onDrawerOpened: () -> Unit,
    onSubscriptionClicked: () -> Unit,
    onCitySelected: (String) -> Unit,
    serverSelectionHelper: ServerSelectionHandler?,
    focusRequesters: Map<String, FocusRequester>,
    modifier: Modifier = Modifier,
) {
    // Letters 'A'..'V' grouped in pairs for the filter buttons: A-B, C-D, ...
    val navigationButtons = remember {
        // 'A'..'V' has 22 letters, so stepping by 2 gives 11 full pairs, A-B through U-V. The
        // fallback that pairs a letter with itself only applies to an odd count, which this range
        // is not.
        val letters = ('A'..'V').toList()
        val pairs = ArrayList<Pair<String, String>>()
        for (index in letters.indices step 2) {
            val first = letters[index].toString()
            val second = if (index + 1 < letters.size) letters[index + 1].toString() else first
            pairs.add(Pair(first, second))
        }
        mutableStateOf(pairs)
    }
    // The start value has to equal the first generated pair, because the isSelected check below
    // uses Pair equality to highlight A-B at first.
    var selectedOption by remember { mutableStateOf(Pair("A", "B")) }

    // Keyed on the markers list and the selection, so a new list or a new pair rebuilds the
    // derived filter; otherwise the filtered list is reused across recompositions.
    val filteredCountries by remember(mapInformation.markers, selectedOption) {
        derivedStateOf {
            // The comparison is on strings in lexicographic order. For example, "D" is within
            // "C".."D" but "E" is not. A blank countryName gives "", which sorts before every
            // pair's start and so never matches.
            mapInformation.markers.filter { country ->
                country.countryName.take(1).uppercase() in selectedOption.first..selectedOption.second
            }
        }
    }

    // createRefs gives two separate requesters. One is attached to the whole row, and the other to
    // its first button, which serves as the restore fallback.
    val (menuFocusRequester, sectionFocusRequester) = remember { FocusRequester.createRefs() }

    Column(
        modifier = modifier.focusGroup(),
    ) {
        Text(
            text = stringResource(R.string.all_countries),
            color = tvColors().textPrimary,
            style = TypographyStyles.medium18x22.copy(lineHeight = 24.sp),
            modifier = Modifier.padding(start = 12.dp, top = 22.dp),
        )

        // focusRestorer sends focus back to the last focused filter button when the row is entered
        // again. If no child has been focused yet, focus goes to the first button through
        // sectionFocusRequester.
        LazyRow(
            modifier =
                Modifier
                    .padding(top = 12.dp, bottom = 20.dp)
                    .focusRequester(menuFocusRequester)
                    .focusRestorer(sectionFocusRequester),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            // Only index 0 gets the fallback requester. Attaching the same requester to every item
            // would make the target of the restore ambiguous.
            itemsIndexed(navigationButtons.value) { index, option ->
                NavigationButton(
                    title = "${option.first}-${option.second}",
                    onClick = {
                        selectedOption = option
                    },
                    modifier = if (index == 0) Modifier.focusRequester(sectionFocusRequester) else Modifier,
                    isSelected = selectedOption == option,
                )
            }
        }

        DepthContainer(
            depth = 0.05f,
            content = {
                HomeListContent(
                    countries = filteredCountries,
                    focusRequesters = focusRequesters,
                    mapInformation = mapInformation,
                    onDrawerOpened = onDrawerOpened,
                    isConnected = isConnected,
                    onLogIn = onLogIn,
                    isConnecting = isConnecting,
                    onSubscriptionClicked = onSubscriptionClicked,
                    onConnectClicked = onConnectClicked,
                    onDisconnectClicked = onDisconnectClicked,
                    onCitySelected = onCitySelected,
                    serverSelectionHelper = serverSelectionHelper,
                )
            },
        )
    }
}

@Composable
fun HomeHeaderContent(
    flagResId: Int?,
    countryName: String?,
    cityName: String?,
    connectingToCity: String,
    isConnected: Boolean,
    isLoggedIn: Boolean,
    isLoaded: Boolean,
    isUnavailable: Boolean,
    isHighlighted: Boolean,
    hasSubscription: Boolean,
    homeScreenButtonType: HomeScreenButtonType,
    cantConnectEmulator: Boolean,
    onConnectClicked: (String?) -> Unit,
    onSubscriptionClicked: () -> Unit,
    onDisconnectClicked: () -> Unit,
    onCityCleared: () -> Unit,
    onLogIn: () -> Unit,
    onSignUp: () -> Unit,
    ipAddress: String?,
    modifier: Modifier = Modifier,
) {
    // The scope lets focus callbacks call the suspending bringIntoView without blocking
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // Attached to the status block below, so any header button that gains focus can scroll that
    // block, not just itself, into view.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val loginFocusRequester = remember { FocusRequester() }
    val signUpFocusRequester = remember { FocusRequester() }
    // Restarts each time isLoaded changes. The same loginFocusRequester is attached to whichever
    // main-action branch is composed (placeholder, login, subscribe or connect), so the request
    // reaches the control that is visible at that moment. Nothing requests focus while
    // cantConnectEmulator is true.
    LaunchedEffect(Unit, isLoaded) {
        // Move focus to the header's main action once it is shown
        if (isLoaded && !cantConnectEmulator) {
            loginFocusRequester.requestFocus()
        }
    }
    Column(
        modifier = modifier,
    ) {
        // isConnecting is taken from whether connectingToCity is non-empty, not from a separate
        // flag. The cityName argument is shown as the connectedSince text.
        HomeHeaderInfo(
            message = ipAddress,
            isHighlighted = isHighlighted,
            isOnline = !isUnavailable,
            modifier =
                Modifier
                    .background(
                        color = Color.Transparent,
                        shape = RectangleShape,
                    ).padding(start = 12.dp)
                    .bringIntoViewRequester(bringIntoViewRequester),
            isConnected = isConnected,
            isConnecting = connectingToCity.isNotEmpty(),
            connectionError = isUnavailable,
            flagResId = flagResId,
            serverName = countryName,
            connectedSince = cityName,
        )
        Spacer(modifier = Modifier.height(30.dp))
        // The four branches are checked in order: still loading, then logged out, then no
        // subscription, then ready to connect. For example, a logged-out user is shown login and
        // sign-up even if hasSubscription is true.
        if (!isLoaded) {
            // The shimmer placeholder carries loginFocusRequester, so a focus request made during
            // loading still has a target.
            Box(
                modifier =
                    Modifier
                        .padding(start = 12.dp)
                        .size(width = 200.dp, height = 40.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .focusRequester(loginFocusRequester)
                        .shimmer(),
            )
        } else if (!isLoggedIn) {
            // Both actions clear any chosen city before calling login or sign-up.
            LoginSignUpButtons(
                onLoginClicked = {
                    onCityCleared()
                    onLogIn()
                },
                onSignUpClicked = {
                    onCityCleared()
                    onSignUp()
                },
                loginFocusRequester = loginFocusRequester,
                signupFocusRequester = signUpFocusRequester,
                modifier =
                    Modifier
                        .padding(start = 12.dp)
                        .onFocusChanged { focusState ->
                            if (focusState.hasFocus) {
                                coroutineScope.launch {
                                    bringIntoViewRequester.bringIntoView()
                                }
                            }
                        },
            )
        } else if (!hasSubscription) {
            // Clicking passes straight to onSubscriptionClicked without clearing the city, unlike
            // the other header actions.
            SubscribeButton(
                modifier =
                    Modifier
                        .padding(start = 16.dp)
                        .focusRequester(loginFocusRequester)
                        .size(width = 200.dp, height = 40.dp)
                        .onFocusChanged { focusState ->
                            if (focusState.hasFocus) {
                                coroutineScope.launch {
                                    bringIntoViewRequester.bringIntoView()
                                }
                            }
                        },
                onButtonClicked = onSubscriptionClicked,
            )
        } else {
            // The button changes on the same condition as its click handler. Being connected or
            // connecting leads to disconnect, and the idle state leads to connect.
            ConnectButton(
                isConnected = isConnected,
                isConnecting = connectingToCity.isNotEmpty(),
                onButtonClicked = {
                    onCityCleared()
                    if (isConnected || connectingToCity.isNotEmpty()) {
                        onDisconnectClicked()
                    } else {
                        // A null argument asks the caller to connect without a specific city,
                        // because the city was just cleared.
                        onConnectClicked(null)
                    }
                },
                modifier =
                    Modifier
                        .padding(start = 16.dp)
                        .focusRequester(loginFocusRequester)
                        .size(width = 200.dp, height = 40.dp)
                        .onFocusChanged { focusState ->
                            if (focusState.hasFocus) {
                                coroutineScope.launch {
                                    bringIntoViewRequester.bringIntoView()
                                }
                            }
                        },
            )
        }
    }
}

/**
 * Shows a heading over LastConnectionsContent. Only the top and bottom of contentPadding are used,
 * for the heading's padding, and the start inset stays at 12.dp. focusGroup makes the heading and
 * its list one unit for focus search.
 */
@Composable
fun LastConnectionsSection(
    mapInformation: MapInformation?,
    isConnected: Boolean,
    isConnecting: Boolean,
    onConnectClicked: (String?) -> Unit,
    onDisconnectClicked: () -> Unit,
    onLogIn: () -> Unit,
    onDrawerOpened: () -> Unit,
    onCitySelected: (String) -> Unit,
    onLongClick: (String) -> Unit,
    focusRequesters: Map<String, FocusRequester>,
    modifier: Modifier,
    contentPadding: PaddingValues,
) {
    Column(
        modifier = modifier.focusGroup(),
    ) {
        Text(
            text = stringResource(R.string.last_connections),
            modifier =
                Modifier
                    .padding(
                        start = 12.dp,
                        top = contentPadding.calculateTopPadding(),
                        bottom = contentPadding.calculateBottomPadding(),
                    ),
            color = tvColors().textPrimary,
            style = TypographyStyles.medium18x22.copy(lineHeight = 24.sp),
        )
        DepthContainer(
            depth = 0.05f,
            content = {
                LastConnectionsContent(
                    mapInformation = mapInformation,
                    focusRequesters = focusRequesters,
                    onLongClick = onLongClick,
                    onDrawerOpened = onDrawerOpened,
                    isConnected = isConnected,
                    onLogIn = onLogIn,
                    isConnecting = isConnecting,
                    onCitySelected = onCitySelected,
                    onConnectClicked = onConnectClicked,
                    onDisconnectClicked = onDisconnectClicked,
                )
            },
        )
    }
}

/**
 * Follows the same layout as LastConnectionsSection, with a different heading string and
 * RecommendedServersContent as the body. The same callbacks and focus map are forwarded unchanged.
 */
@Composable
fun RecommendedServersSection(
    mapInformation: MapInformation?,
    isConnected: Boolean,
    isConnecting: Boolean,
    onConnectClicked: (String?) -> Unit,
    onDisconnectClicked: () -> Unit,
    onLogIn: () -> Unit,
    onDrawerOpened: () -> Unit,
    onCitySelected: (String) -> Unit,
    onLongClick: (String) -> Unit,
    focusRequesters: Map<String, FocusRequester>,
    modifier: Modifier,
    contentPadding: PaddingValues,
) {
    Column(
        modifier = modifier.focusGroup(),
    ) {
        Text(
            text = stringResource(R.string.recommended_servers_label),
            modifier =
                Modifier
                    .padding(
                        start = 12.dp,
                        top = contentPadding.calculateTopPadding(),
                        bottom = contentPadding.calculateBottomPadding(),
                    ),
            color = tvColors().textPrimary,
            style = TypographyStyles.medium18x22.copy(lineHeight = 24.sp),
        )
        DepthContainer(
            depth = 0.05f,
            content = {
                RecommendedServersContent(
                    mapInformation = mapInformation,
                    focusRequesters = focusRequesters,
                    onLongClick = onLongClick,
                    onDrawerOpened = onDrawerOpened,
                    isConnected = isConnected,
                    onLogIn = onLogIn,
                    isConnecting = isConnecting,
                    onCitySelected = onCitySelected,
                    onConnectClicked = onConnectClicked,
                    onDisconnectClicked = onDisconnectClicked,
                )
            },
        )
    }
}

/**
 * A pill-shaped filter button whose colors, border and focus scale depend on two inputs: whether
 * it is selected, and whether it is focused according to its own interaction source.
 */
@Composable
fun NavigationButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier,
    isSelected: Boolean,
) {
    // Passing this source to Surface below lets collectIsFocusedAsState see the Surface's focus
    // changes.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Selection takes priority over focus for this color. This value is only passed as
    // containerColor, though, and the Surface uses focusedContainerColor while focused, so a
    // selected button that is focused still draws focusedButton.
    val buttonColor by remember(isSelected, isFocused) {
        mutableStateOf(
            when {
                isSelected -> tvColors().selectedButton
                isFocused -> tvColors().focusedButton
                else -> tvColors().buttonBackground
            },
        )
    }

    // Here the priority is reversed: focus wins. Selected and unselected buttons both use
    // textPrimary at 0.8 alpha, so only focus changes the text color.
    val contentColor by remember(isFocused, isSelected) {
        mutableStateOf(
            when {
                isFocused -> tvColors().focusedText
                isSelected -> tvColors().textPrimary.copy(alpha = 0.8f)
                else -> tvColors().textPrimary.copy(alpha = 0.8f)
            },
        )
    }

    val buttonColors =
        ClickableSurfaceDefaults.colors(
            containerColor = buttonColor,
            focusedContainerColor = tvColors().focusedButton,
            pressedContainerColor = tvColors().pressedButton,
        )

    val buttonShape =
        ClickableSurfaceDefaults.shape(
            shape = RoundedCornerShape(40.dp),
        )

    // The unselected border is a 0.dp stroke, so the button keeps a Border value in both states
    // while only the selected state draws a visible 1.dp outline.
    val buttonBorder =
        ClickableSurfaceDefaults.border(
            border =
                if (isSelected) {
                    Border(
                        border =
                            BorderStroke(
                                width = 1.dp,
                                color = tvColors().selectedBorder,
                            ),
                        inset = 0.dp,
                    )
                } else {
                    Border(
                        border =
                            BorderStroke(
                                width = 0.dp,
                                color = Color.Unspecified,
                            ),
                    )
                },
        )

    // Focused scale by scale type; the adaptive type picks it from the button size
    val scaleType = TvScaleType.ADAPTIVE
    val buttonSize = 72.dp
    // The ordinal is matched by position, 0 to 4. For the size-based branch, a 72.dp button falls
    // in the first bracket and gets 1.08f. Any ordinal above 4 throws.
    val focusedScale =
        when (scaleType.ordinal) {
            0 -> 1.0f
            1 -> 1.03f
            2 -> 1.05f
            3 -> 1.08f
            4 ->
                when {
                    buttonSize <= 160.dp || buttonSize <= 240.dp -> 1.08f
                    buttonSize <= 320.dp -> 1.05f
                    buttonSize <= 480.dp -> 1.04f
                    else -> 1.03f
                }
            else -> throw NoWhenBranchMatchedException()
        }

    // Buttons are not scaled at rest (1f) and grow only when focused.
    val buttonScale =
        ClickableSurfaceDefaults.scale(
            scale = 1f,
            focusedScale = focusedScale,
        )

    Surface(
        onClick = onClick,
        modifier =
            modifier
                .widthIn(max = 82.dp),
        shape = buttonShape,
        colors = buttonColors,
        scale = buttonScale,
        border = buttonBorder,
        interactionSource = interactionSource,
    ) {
        Text(
            text = title,
            color = contentColor,
        )
    }
}

/**
 * Places the login and sign-up buttons side by side. The caller owns both requesters, so it can
 * move focus to login directly.
 */
@Composable
fun LoginSignUpButtons(
    onLoginClicked: () -> Unit,
    onSignUpClicked: () -> Unit,
    loginFocusRequester: FocusRequester,
    signupFocusRequester: FocusRequester,
    modifier: Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // Each button has its own focusRestorer, so focus that re-enters the button returns to it
        // instead of escaping elsewhere.
        TvButton(
            modifier =
                Modifier
                    .focusRequester(loginFocusRequester)
                    .size(width = 200.dp, height = 40.dp)
                    .focusRestorer(),
            backgroundColor = tvColors().buttonSurface,
            text = stringResource(R.string.log_in),
            onButtonClicked = onLoginClicked,
        )
        // Sign-up uses accent colors, with a border matching its background, so it stands out from
        // the plain login button.
        TvButton(
            modifier =
                Modifier
                    .size(width = 200.dp, height = 40.dp)
                    .focusRequester(signupFocusRequester)
                    .focusRestorer(),
            backgroundColor = tvColors().accent,
            contentColor = tvColors().onAccent,
            borderColor = tvColors().accent,
            text = stringResource(R.string.sign_up_uppercase),
            onButtonClicked = onSignUpClicked,
        )
    }
}

@Composable
fun ConnectButton(
    isConnected: Boolean,
    isConnecting: Boolean,
    onButtonClicked: () -> Unit,
    modifier: Modifier,
) {
    // Connected and connecting share the accent fill. Only the idle state uses buttonSurface, so
    // the fill shows that a session is active or pending.
    val backgroundColor by remember(isConnected, isConnecting) {
        mutableStateOf(
            if (isConnected) {
                tvColors().accent
            } else {
                if (isConnecting) {
                    tvColors().accent
                } else {
                    tvColors().buttonSurface
                }
            },
        )
    }

    // Text colors mirror the fill: onAccent on the accent background, and accent text on the plain
    // surface when idle.
    val contentColor by remember(isConnected, isConnecting) {
        mutableStateOf(
            if (isConnected) {
                tvColors().onAccent
            } else {
                if (isConnecting) {
                    tvColors().onAccent
                } else {
                    tvColors().accent
                }
            },
        )
    }

    TvButton(
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        text =
            when {
                // Connected is checked first, so if both flags are true the label reads
                // disconnect, not cancel.
                isConnected -> {
                    stringResource(R.string.disconnect_button_text)
                }

                isConnecting -> {
                    stringResource(R.string.cancel)
                }

                else -> {
                    stringResource(R.string.smart_connect_button_text)
                }
            },
        onButtonClicked = onButtonClicked,
    )
}

/**
 * A fixed accent-colored button. Its size, focus requester and click action all come from the
 * caller.
 */
@Composable
fun SubscribeButton(
    modifier: Modifier,
    onButtonClicked: () -> Unit,
) {
    TvButton(
        modifier = modifier,
        backgroundColor = tvColors().accent,
        contentColor = tvColors().onAccent,
        text = stringResource(R.string.subscribe_now_button),
        onButtonClicked = onButtonClicked,
    )
}
