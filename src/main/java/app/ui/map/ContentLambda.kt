package app.ui.map

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import com.dordarix.vpn.ui.base.BaseComposeFragment
import com.dordarix.vpn.ui.common.VpnConnectionState
import com.dordarix.vpn.ui.common.VpnUiState
import app.theme.ThemedPreview
import composable.ComposableLambdas
import functions.ComposableFunction
import unit.Density
import unit.DpValue

/**
 * Index 0 builds the map screen; any other index wraps the index 0 content in ThemedContent.
 */
class ContentLambda(
    val fragment: BaseComposeFragment<*>,
    val index: Int,
) : ComposableFunction {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if (index == 0) {
            // When the low two bits of changed equal 2 and skipping is allowed, the previous
            // output is reused.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }

            val connectionState = com.dordarix.vpn.ui.base.ComposeBridge.collectAsStateWithLifecycle(fragment.vpnConnectivityObserver.state, composer)
            val vpnServerName = com.dordarix.vpn.ui.base.ComposeBridge.collectAsStateWithLifecycle(fragment.connectionStateManager.serverName, composer)
            val vpnCountry = com.dordarix.vpn.ui.base.ComposeBridge.collectAsStateWithLifecycle(fragment.connectionStateManager.country, composer)
            val vpnShowBanner = com.dordarix.vpn.ui.base.ComposeBridge.collectAsStateWithLifecycle(fragment.connectionStateManager.showBanner, composer)
            val uiState = com.dordarix.vpn.ui.base.ComposeBridge.collectAsStateWithLifecycle(fragment.vpnUiStateHolder.uiState, composer)
            // The server banner counts only outside CONNECTING, CONNECTED and PAUSED, and when
            // both server name and country are empty or "-".
            val showServerBanner = uiState.value != VpnUiState.CONNECTING
                    && uiState.value != VpnUiState.CONNECTED
                    && uiState.value != VpnUiState.PAUSED
                    && ((vpnServerName.value as String).length <= 0 || vpnServerName.value == "-")
                    && ((vpnCountry.value as String).length <= 0 || vpnCountry.value == "-")
            val isOnline = com.dordarix.vpn.ui.base.ComposeBridge.collectAsStateWithLifecycle(fragment.connectivityObserver.connectedFlow, composer)
            // Ads are hidden only when VPN is neither CONNECTED nor NOT_AVAILABLE, the server
            // banner shows and the device is online.
            val shouldShowAds = !(connectionState.value != VpnConnectionState.CONNECTED
                    && connectionState.value != VpnConnectionState.NOT_AVAILABLE
                    && showServerBanner
                    && isOnline.value as Boolean)
            // Banner height is remembered across recompositions and created once with
            // DEFAULT_HEIGHT.
            composer.startReplaceGroup(1849434622)
            var bannerHeight = composer.rememberedValue()
            if (bannerHeight == Composer.Empty) {
                val initialHeight = androidx.compose.runtime.f0(BaseComposeFragment.DEFAULT_HEIGHT)
                composer.updateRememberedValue(initialHeight)
                bannerHeight = initialHeight
            }
            val providedValues = arrayOfNulls<androidx.compose.runtime.s0_2>(2)
            val heightState = bannerHeight as androidx.compose.runtime.Y_2
            composer.endReplaceGroup()
            providedValues[0] = MapCompositionLocals.localShouldShowAds.a(shouldShowAds)
            val density = composer.consume(androidx.compose.ui.platform.b0_2.h) as Density
            // The stored height is converted with the current Density before it is provided.
            val height = density.toDp((heightState as androidx.compose.runtime.f0).d())
            providedValues[1] = MapCompositionLocals.localBannerHeight.a(DpValue(height))
            // Both locals are visible to everything inside MapScreenContent.
            androidx.compose.runtime.q_2.b(
                providedValues,
                ComposableLambdas.rememberLambda(
                    -1977239057,
                    MapScreenContent(
                        fragment,
                        shouldShowAds,
                        uiState,
                        isOnline,
                        connectionState,
                        vpnServerName,
                        vpnCountry,
                        vpnShowBanner,
                        heightState
                    ),
                    composer
                ),
                composer,
                56
            )
            // Dialogs are observed after the content, in the same composition.
            fragment.observeDialogs(composer, 0)
            return
        }
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ThemedPreview.ThemedContent(
            false,
            ComposableLambdas.rememberLambda(805553455, ContentLambda(this.fragment, 0), composer),
            composer,
            48
        )
    }
}
