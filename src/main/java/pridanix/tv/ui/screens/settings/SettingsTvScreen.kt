package pridanix.tv.ui.screens.settings

import about.AboutPanel
import account.AccountSettingsPanel
import advanced.AdvancedSettingsPanel
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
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
import pridanix.tv.ui.screens.settings.components.DnsSelectionDialog
import pridanix.tv.ui.screens.settings.components.ProtocolSelectionDialog
import pridanix.tv.ui.util.connectionInfoState
import pridanix.tv.ui.util.ipAddressState
import pridanix.tv.ui.util.vpnConnectionState
import com.dordarix.vpn.ui.common.VpnConnectionState
import com.dordarix.vpn.ui.common.VpnPermissionsHandler
import connection.ConnectionSettingsPanel
import preferences.LanguageSettingsPanel
import resources.R
import theme.getColors
import app.typography.TypographyStyles

/**
 * Settings screen for TV, backed by [SettingsTvViewModel].
 */
@Composable
fun SettingsTvScreen(modifier: Modifier = Modifier, onDrawerOpened: () -> Unit, onNavigateToAuth: () -> Unit) {
    val viewModel = hiltViewModel<SettingsTvViewModel>()
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val isConnected by viewModel.connectivityState.collectAsStateWithLifecycle()

    SettingsTvScreenContent(
        uiState = uiState,
        onNavigateToAuth = onNavigateToAuth,
        onDrawerOpened = onDrawerOpened,
        userEvent = viewModel::handleUserEvent,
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
    userEvent: (SettingsTvViewModel.UserEvent) -> Unit,
    isConnected: Boolean,
    modifier: Modifier
) {
    val connectionState by vpnConnectionState()
    val categoryFocusRequester = remember { FocusRequester() }
    val contentFocusRequester = remember { FocusRequester() }
    var focusCategories by remember { mutableStateOf(false) }
    var isContentPositioned by remember { mutableStateOf(false) }
    // Only the selected category survives recreation. Dialog visibility and focus flags use
    // remember and start out false again. A null category shows no panel.
    var selectedCategory by rememberSaveable { mutableStateOf<SettingCategory?>(null) }
    var showProtocolDialog by remember { mutableStateOf(false) }
    var showDnsDialog by remember { mutableStateOf(false) }
    val connectionInfo by connectionInfoState()
    val ipAddress by ipAddressState()
    val context = LocalContext.current

    // Back opens the drawer instead of leaving this screen.
    BackHandler { onDrawerOpened() }

    // The grant callback reads isAutoConnectEnabled again when it runs, so it sends the current
    // value, not the one from when the handler was set up.
    VpnPermissionsHandler(
        context,
        uiState.isAutoConnectEnabled,
        { userEvent(SettingsTvViewModel.UserEvent.OnVpnPermissionGranted(context, uiState.isAutoConnectEnabled)) },
        { userEvent(SettingsTvViewModel.UserEvent.OnVpnPermissionDenied) }
    )

    // Keyed on the flag itself, so this runs only when shouldFocusContent changes.
    // OnContentFocused is sent after the focus request, and a value that stays true does not run
    // it again.
    LaunchedEffect(uiState.shouldFocusContent) {
        if (uiState.shouldFocusContent == true) {
            contentFocusRequester.requestFocus()
            userEvent(SettingsTvViewModel.UserEvent.OnContentFocused)
        }
    }

    // categoryFocusRequester is attached only to the selected category's row, and Compose throws
    // if an unattached FocusRequester is asked for focus. That is why this waits for a selection.
    // Resetting the flag lets a later true start the effect again.
    LaunchedEffect(focusCategories) {
        if (focusCategories && selectedCategory != null) {
            categoryFocusRequester.requestFocus()
            focusCategories = false
        }
    }

    // Give focus back to the detail panel once a dialog closes
    LaunchedEffect(showProtocolDialog) {
        if (!showProtocolDialog && isContentPositioned) {
            contentFocusRequester.requestFocus()
        }
    }

    // Same rule as the protocol dialog: refocus the panel only once one has been positioned.
    LaunchedEffect(showDnsDialog) {
        if (!showDnsDialog && isContentPositioned) {
            contentFocusRequester.requestFocus()
        }
    }

    Column(modifier = modifier.fillMaxSize()) {
        // isVpnConnected is true only for CONNECTED. isUnavailable is also true whenever
        // connectivityState reports true, whatever the VPN state is.
        val isVpnConnected = connectionState == VpnConnectionState.CONNECTED
        val isUnavailable = isConnected || connectionState == VpnConnectionState.NOT_AVAILABLE

        ConnectionSubtitle(
            connectionInfo.hasLocation,
            Modifier.padding(start = 10.dp, top = 24.dp),
            isVpnConnected,
            connectionInfo.isFastest,
            isUnavailable,
            connectionInfo.flagRes,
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

        Row(modifier = Modifier.fillMaxSize().padding(top = 30.dp)) {
            LazyColumn(
                modifier = Modifier
                    .weight(0.4f)
                    .padding(start = 32.dp, end = 16.dp)
                    .focusRestorer(),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Rows follow the enum's declaration order and show the raw constant name.
                items(SettingCategory.entries) { category ->
                    Text(
                        text = category.name,
                        modifier = (if (category == selectedCategory) Modifier.focusRequester(categoryFocusRequester) else Modifier)
                            .clickable {
                                // Switching category closes both dialogs and drops any pending
                                // move of focus to the category list.
                                selectedCategory = category
                                showProtocolDialog = false
                                showDnsDialog = false
                                focusCategories = false
                            }
                    )
                }
            }

            // Together with the list's 0.4 weight, this splits the row width 40/60 between
            // categories and details.
            Box(modifier = Modifier.weight(0.6f).padding(16.dp).padding(end = 74.dp)) {
                // selectedCategory is a delegated property, so it cannot be smart-cast. The when
                // is therefore not exhaustive over the enum and needs the empty else branch.
                if (selectedCategory != null) {
                    when (selectedCategory) {
                        SettingCategory.ACCOUNT -> {
                            val subscriptionName = uiState.subscriptionName
                            val deviceName = uiState.deviceName
                            AccountSettingsPanel(
                                uiState.userEmail,
                                subscriptionName,
                                uiState.expirationDate,
                                deviceName,
                                { userEvent(SettingsTvViewModel.UserEvent.OnLogoutClicked) },
                                onNavigateToAuth,
                                contentFocusRequester,
                                Modifier.onGloballyPositioned { isContentPositioned = true }
                            )
                        }

                        SettingCategory.CONNECTION -> {
                            ConnectionSettingsPanel(
                                uiState.isAutoConnectEnabled,
                                uiState.selectedProtocol,
                                { userEvent(SettingsTvViewModel.UserEvent.OnAutoConnectChanged(it)) },
                                { showProtocolDialog = true },
                                contentFocusRequester,
                                Modifier.onGloballyPositioned { isContentPositioned = true }
                            )
                        }

                        SettingCategory.ADVANCED -> {
                            AdvancedSettingsPanel(
                                uiState.isKillSwitchEnabled,
                                uiState.isLocalNetworkAllowed,
                                { userEvent(SettingsTvViewModel.UserEvent.OnKillSwitchChanged(it)) },
                                { showDnsDialog = true },
                                contentFocusRequester,
                                Modifier.onGloballyPositioned { isContentPositioned = true }
                            )
                        }

                        SettingCategory.LANGUAGE -> {
                            LanguageSettingsPanel(
                                uiState.selectedLanguage,
                                { userEvent(SettingsTvViewModel.UserEvent.OnLanguageSelected(it)) },
                                null
                            )
                        }

                        SettingCategory.ABOUT -> AboutPanel(null)

                        else -> {}
                    }
                }
            }
        }
    }

    ProtocolSelectionDialog(
        showProtocolDialog,
        { showProtocolDialog = false },
        uiState.selectedProtocol,
        {
            userEvent(SettingsTvViewModel.UserEvent.OnProtocolSelected(it))
            // Setting this to false also triggers the effect that returns focus to the detail
            // panel.
            showProtocolDialog = false
        },
        categoryFocusRequester
    )

    // Choosing a DNS option only sends the event and leaves showDnsDialog as it is. The dialog
    // closes through its dismiss callback.
    DnsSelectionDialog(
        showDnsDialog,
        { showDnsDialog = false },
        uiState.selectedDnsOption,
        { userEvent(SettingsTvViewModel.UserEvent.OnDnsOptionSelected(it)) },
        categoryFocusRequester
    )
}
