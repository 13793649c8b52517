/*
 * Renders the TV settings screen: a list of categories on the left, a detail panel for the focused
 * category on the right, and two drawers for choosing the auto-connect network and the apps
 * excluded from the VPN. SettingsTvScreen gets the view model, collects its flows, wraps it in an
 * event handler and starts two reads. SettingsTvScreenContent never touches the view model: it
 * reads uiState and sends SettingsEvent objects through userEvent. The selected category, drawer
 * flags and focus requesters live in the content composable. LaunchedEffects keyed on those flags
 * move D-pad focus between the categories, the panel and the drawers, and wait for layout
 * callbacks first.
 */
package pridanix.tv.ui.screens.settings

import app.tasks.BackgroundTask
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import pridanix.tv.ui.components.ConnectionSubtitle
import pridanix.tv.ui.screens.settings.components.CategoryItem
import pridanix.tv.ui.screens.settings.components.ExcludeAppsComponent
import pridanix.tv.ui.screens.settings.components.NetworkSelectionComponent
import pridanix.tv.ui.screens.settings.components.SettingsButton
import pridanix.tv.ui.screens.settings.components.SettingsSwitchItem
import pridanix.tv.ui.screens.settings.components.TitledCard
import pridanix.tv.ui.util.connectionHeaderModel as connectionInfoState
import pridanix.tv.ui.util.ipAddress as ipAddressState
import pridanix.tv.ui.util.vpnConnectionState
import com.dordarix.vpn.ui.common.VpnConnectionState
import com.dordarix.vpn.ui.common.VpnPermissionsHandler
import resources.R
import app.ids.StringIds2
import app.theme2.tvColors as getColors
import app.typography.TypographyStyles

/**
 * Settings screen for TV, backed by [SettingsTvViewModel].
 */
@Composable
fun SettingsTvScreen(modifier: Modifier = Modifier, onDrawerOpened: () -> Unit, onNavigateToAuth: () -> Unit) {
    // hiltViewModel returns the instance held by the current view model store owner, so it
    // survives recomposition; the flows below are collected with collectAsStateWithLifecycle,
    // which stops collecting while the lifecycle is below STARTED.
    val viewModel = hiltViewModel<SettingsTvViewModel>()
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val isConnected by viewModel.connectivityState.collectAsStateWithLifecycle()
    // Remembered per view model, so every recomposition passes the same handler down; it serves as
    // the (SettingsEvent) -> Unit callback for every control.
    val eventHandler = remember(viewModel) { SettingsTvScreenEventHandler(viewModel) }

    // The view model reads only the e-mail on registration; the account panel also shows the
    // subscription, so it is read here each time the user turns out to be registered.
    LaunchedEffect(uiState.isUserRegistered) {
        if (uiState.isUserRegistered) viewModel.collectUserEmail()
    }

    // The view model's first read of the installed apps leaves every switch off. Once that list is
    // in, it is read again with the saved excluded set marked, so toggling one app in the drawer
    // does not drop the others from the set.
    LaunchedEffect(uiState.installedApps.isNotEmpty()) {
        // Keyed on emptiness, not on the list itself, so the effect restarts only when emptiness
        // flips: a list going from 0 to 12 apps triggers one reload, while the reload that changes
        // 12 entries again keeps the key true and does not loop.
        if (uiState.installedApps.isNotEmpty()) viewModel.loadInstalledApps()
    }

    SettingsTvScreenContent(
        uiState = uiState,
        onNavigateToAuth = onNavigateToAuth,
        onDrawerOpened = onDrawerOpened,
        userEvent = eventHandler,
        isConnected = isConnected,
        modifier = modifier
    )
}

/**
 * Main content of the SettingsTvScreen.
 */
@Composable
fun SettingsTvScreenContent(
    uiState: SettingsTvUiState,
    onNavigateToAuth: () -> Unit,
    onDrawerOpened: () -> Unit,
    userEvent: (SettingsEvent) -> Unit,
    isConnected: Boolean,
    modifier: Modifier
) {
    val connectionState by vpnConnectionState()
    val categoryFocusRequester = remember { FocusRequester() }
    val contentFocusRequester = remember { FocusRequester() }
    var focusCategories by remember { mutableStateOf(false) }
    // The state object is kept beside its delegated variable: this composable reads and writes
    // through the variable, while the object is passed to the focus helpers. They then read the
    // value current when they run, not one captured at composition.
    val isContentPositionedState = remember { mutableStateOf(false) }
    var isContentPositioned by isContentPositionedState
    // Only the selected category survives recreation. Drawer visibility and focus flags use
    // remember and start out false again. A null category shows no panel.
    val selectedCategoryState = rememberSaveable { mutableStateOf<SettingCategory?>(null) }
    var selectedCategory by selectedCategoryState
    val showNetworkSelectionState = remember { mutableStateOf(false) }
    var showNetworkSelection by showNetworkSelectionState
    val showExcludeAppsState = remember { mutableStateOf(false) }
    var showExcludeApps by showExcludeAppsState
    // The two drawer requesters are only handed to the drawers at the end; the panel and category
    // requesters are attached inside the layout below.
    val networkDrawerFocusRequester = remember { FocusRequester() }
    val excludeAppsFocusRequester = remember { FocusRequester() }
    val firstCategoryFocusRequester = remember { FocusRequester() }
    // Set by the first category's onGloballyPositioned callback, so it turns true only after that
    // item has been laid out and its focus requester is attached.
    val isFirstItemVisible = remember { mutableStateOf(false) }
    val connectionInfo by connectionInfoState()
    val ipAddress by ipAddressState()
    val context = LocalContext.current
    // Computed once per context from the app's own package info with no flags; a null versionName
    // becomes an empty string shown in the APP_VERSION panel.
    val appVersion = remember(context) {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }

    // BackHandler is enabled by default, so back is always consumed here and opens the drawer
    // instead of leaving the screen.
    BackHandler { onDrawerOpened() }

    // Auto-connect needs the system VPN consent. Granted: the switch stays on. Refused: the
    // switch is turned off again.
    VpnPermissionsHandler(
        context,
        uiState.isAutoConnectEnabled,
        {},
        { userEvent(OnAutoConnectClicked(false)) }
    )

    // The auto-connect monitoring service follows the switch: started when it is on,
    // stopped when it is off.
    LaunchedEffect(uiState.isAutoConnectEnabled) { BackgroundTask(uiState, context, userEvent, 11).invoke() }

    // After a log-out the account panel shows the log-in button: focus moves there once, then
    // ResetUiStateEvent clears isLoggedOut.
    LaunchedEffect(uiState.isLoggedOut) {
        // A FocusRequester must be attached to a laid-out node before requestFocus works, so the
        // request waits until some detail panel has reported its position.
        if (isContentPositioned) requestDetailedFocusOnLogout(uiState, contentFocusRequester, userEvent)
    }

    // The first category takes focus when the screen opens, before anything is selected.
    LaunchedEffect(isFirstItemVisible.value) {
        // The state holders, not their values, are passed, so the helper sees the value at the
        // moment it runs.
        requestFocusOnFirstItem(firstCategoryFocusRequester, isFirstItemVisible, selectedCategoryState)
    }

    LaunchedEffect(focusCategories) {
        // Both conditions are needed: categoryFocusRequester is attached only to the selected
        // category, so with nothing selected there is no node to focus.
        if (focusCategories && selectedCategory != null) {
            categoryFocusRequester.requestFocus()
            // Resetting the flag lets a later true value change the key again and restart this
            // effect.
            focusCategories = false
        }
    }

    // Give focus back to the detail panel once the network drawer closes
    LaunchedEffect(showNetworkSelection) {
        // Keyed on the flag, so both opening and closing the drawer restart the effect; the helper
        // gets the state objects to judge which case applies.
        requestDetailedFocusWhenVisible(contentFocusRequester, showNetworkSelectionState, isContentPositionedState)
    }

    // Same rule for the excluded-apps drawer: refocus the panel only once one has been positioned.
    LaunchedEffect(showExcludeApps) {
        requestDetailedFocusWhenExcludeVisible(contentFocusRequester, showExcludeAppsState, isContentPositionedState)
    }

    Column(modifier = modifier.fillMaxSize()) {
        // isVpnConnected is true only for CONNECTED. isConnected is the device's network state
        // (connectivityState), so isUnavailable is true offline, whatever the VPN state is.
        val isVpnConnected = connectionState == VpnConnectionState.CONNECTED
        val isUnavailable = !isConnected || connectionState == VpnConnectionState.NOT_AVAILABLE

        ConnectionSubtitle(
            isConnected,
            Modifier.padding(start = 10.dp, top = 24.dp),
            isVpnConnected,
            connectionInfo.isConnecting,
            isUnavailable,
            connectionInfo.flagResId,
            connectionInfo.countryName,
            connectionInfo.cityName,
            ipAddress,
            false
        )

        val title = stringResource(R.string.settings_tv_customize_your_experience)
        val textStyle32SpAlt = TypographyStyles.textStyle32SpAlt
        val color = getColors().textPrimary
        Text(
            text = title,
            modifier = Modifier.padding(start = 10.dp, top = 20.dp),
            color = color,
            style = textStyle32SpAlt
        )

        val subtitle = stringResource(R.string.settings_tv_manage_connection_preferences)
        val textStyle16SpAlt = TypographyStyles.textStyle16SpAlt
        val color2 = getColors().textSecondary
        Text(
            text = subtitle,
            modifier = Modifier.padding(start = 10.dp, top = 10.dp),
            color = color2,
            style = textStyle16SpAlt
        )

        // The row fills the space under the header; the weights give the category list 40% of its
        // width and the detail panel 60%.
        Row(modifier = Modifier.fillMaxSize().padding(top = 30.dp)) {
            // focusRestorer sends focus back to the list's last focused child when focus re-enters
            // it, for example after leaving the detail panel.
            LazyColumn(
                modifier = Modifier
                    .weight(0.4f)
                    .padding(start = 32.dp, end = 16.dp)
                    .focusRestorer(),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The view model drops AUTO_CONNECT for unregistered users; the rest keep the
                // enum's declaration order.
                items(uiState.settingCategories) { category ->
                    val isFirst = category == uiState.settingCategories.first()
                    // The item's modifier chains up to two requesters: the selected category
                    // carries categoryFocusRequester, and the first category also carries
                    // firstCategoryFocusRequester plus the layout callback that sets
                    // isFirstItemVisible. When the first category is selected, it carries both
                    // requesters.
                    CategoryItem(
                        category,
                        category == selectedCategory,
                        {
                            // Moving focus over a category selects it and closes both drawers.
                            selectedCategory = category
                            // Clearing these flags also changes the keys of the two drawer refocus
                            // effects above, so they run again.
                            showNetworkSelection = false
                            showExcludeApps = false
                            focusCategories = false
                        },
                        (if (category == selectedCategory) Modifier.focusRequester(categoryFocusRequester) else Modifier)
                            .then(if (isFirst) Modifier.focusRequester(firstCategoryFocusRequester)
                                .onGloballyPositioned { isFirstItemVisible.value = true } else Modifier)
                    )
                }
            }

            Box(modifier = Modifier.weight(0.6f).padding(16.dp).padding(end = 74.dp)) {
                if (selectedCategory != null) {
                    // The flag is set on layout of whichever panel is shown and is passed by state
                    // object to the drawer refocus helpers.
                    val panelModifier = Modifier.onGloballyPositioned { isContentPositioned = true }
                    Column(modifier = panelModifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        // Every branch shown attaches contentFocusRequester to exactly one
                        // element, so the focus helpers that use it land on that element; a
                        // category without a branch falls to else and shows an empty column.
                        when (selectedCategory) {
                            SettingCategory.ACCOUNT -> {
                                if (uiState.isUserRegistered) {
                                    // A null e-mail or subscription end date is shown as an empty
                                    // string; the card's click does nothing, so the log-out button
                                    // below is the focus target.
                                    TitledCard(
                                        title = uiState.userEmail.orEmpty(),
                                        subtitle = uiState.subscriptionEndDate.orEmpty(),
                                        onClick = {},
                                        modifier = Modifier
                                    )
                                    SettingsButton(
                                        stringResource(StringIds2.log_out),
                                        { userEvent(OnLogOutClicked) },
                                        Modifier.focusRequester(contentFocusRequester)
                                    )
                                } else {
                                    // For unregistered users both the card and the button open the
                                    // auth flow, so either one can be clicked.
                                    TitledCard(
                                        title = stringResource(StringIds2.sign_in_title),
                                        subtitle = stringResource(StringIds2.sign_in_description),
                                        onClick = onNavigateToAuth,
                                        modifier = Modifier
                                    )
                                    SettingsButton(
                                        stringResource(StringIds2.log_in),
                                        onNavigateToAuth,
                                        Modifier.focusRequester(contentFocusRequester)
                                    )
                                }
                            }

                            SettingCategory.AUTO_CONNECT -> {
                                // The event carries the target value, not a toggle command: with
                                // auto-connect on, a click sends OnAutoConnectClicked(false).
                                SettingsSwitchItem(
                                    stringResource(StringIds2.auto_connect_title),
                                    uiState.isAutoConnectEnabled,
                                    { userEvent(OnAutoConnectClicked(!uiState.isAutoConnectEnabled)) },
                                    Modifier.focusRequester(contentFocusRequester)
                                )
                                // The network choice opens the drawer only while auto-connect is on.
                                TitledCard(
                                    title = stringResource(StringIds2.connect_when_using_label),
                                    subtitle = stringResource(uiState.autoConnectNetworkType.title),
                                    onClick = { if (uiState.isAutoConnectEnabled) showNetworkSelection = true },
                                    modifier = Modifier
                                )
                            }

                            SettingCategory.SPLIT_TUNNELING -> {
                                // The same target-value rule applies: the event carries the
                                // negation of the current split-tunnelling flag.
                                SettingsSwitchItem(
                                    stringResource(StringIds2.split_tunneling_label),
                                    uiState.isSplitTunnelingEnabled,
                                    { userEvent(OnSplitTunnelingClicked(!uiState.isSplitTunnelingEnabled)) },
                                    Modifier.focusRequester(contentFocusRequester)
                                )
                                // The excluded apps can be chosen only while split tunnelling is on.
                                TitledCard(
                                    title = stringResource(StringIds2.excluded_apps_from_vpn_label),
                                    subtitle = when (uiState.excludedAppsCount) {
                                        // The subtitle is chosen by count: 0 uses the no-apps
                                        // text, 1 the single-app text, and any other count, say 5,
                                        // is formatted into the plural text as 5.
                                        0 -> stringResource(StringIds2.no_apps_excluded_from_vpn)
                                        1 -> stringResource(StringIds2.one_app_excluded_from_vpn)
                                        else -> stringResource(StringIds2.x_apps_excluded_from_VPN, uiState.excludedAppsCount)
                                    },
                                    onClick = { if (uiState.isSplitTunnelingEnabled) showExcludeApps = true },
                                    modifier = Modifier
                                )
                            }

                            SettingCategory.HELP_US_IMPROVE -> {
                                SettingsSwitchItem(
                                    stringResource(StringIds2.help_us_improve),
                                    uiState.isHelpUsImproveEnabled,
                                    { userEvent(OnHelpUsImproveClicked(!uiState.isHelpUsImproveEnabled)) },
                                    Modifier.focusRequester(contentFocusRequester)
                                )
                                // Plain text is not focusable here, so the switch above is the
                                // panel's only focus target.
                                Text(
                                    text = stringResource(StringIds2.help_us_improve_subtitle),
                                    color = getColors().textSecondary,
                                    style = TypographyStyles.textStyle16Sp
                                )
                            }

                            SettingCategory.APP_VERSION -> {
                                // The card is focusable but its click does nothing; it exists to
                                // show appVersion and to hold contentFocusRequester for this
                                // panel.
                                TitledCard(
                                    title = stringResource(StringIds2.app_version),
                                    subtitle = appVersion,
                                    onClick = {},
                                    modifier = Modifier.focusRequester(contentFocusRequester)
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    // Drawn after the Column, so it sits above the screen content. Dismissing runs the lambda that
    // clears showNetworkSelection, which restarts the effect keyed on it, while a chosen option is
    // sent as OnAutoConnectOptionSelected.
    NetworkSelectionComponent(
        showNetworkSelection,
        { showNetworkSelection = false },
        uiState.autoConnectNetworkType,
        { userEvent(OnAutoConnectOptionSelected(it)) },
        networkDrawerFocusRequester
    )

    // A click flips the app's selection at once and saves the excluded set; the drawer stays open
    // until it is dismissed.
    ExcludeAppsComponent(
        showExcludeApps,
        { showExcludeApps = false },
        uiState.installedApps,
        { userEvent(OnAppExcludedCLicked(it)) },
        excludeAppsFocusRequester
    )
}
