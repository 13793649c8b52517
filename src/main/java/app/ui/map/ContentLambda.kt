/*
 * Builds a fragment's screen as a composable function object. Index 0 collects the VPN, server and
 * network flows, decides whether ads show, and remembers the banner height. It provides both
 * through PlaceholderTokens locals around VpnScreenContent, then observes dialogs. Any other index
 * wraps a fresh index-0 instance in ThemedPreview.ThemedContent. Both paths skip when the change
 * bits report nothing changed and the composer is skipping.
 */
package app.ui.map

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.support.callComposable as composable
import com.dordarix.vpn.ui.base.BaseComposeFragment
import com.dordarix.vpn.ui.common.VpnConnectionState
import com.dordarix.vpn.ui.common.VpnUiState
import app.theme.ThemedPreview
import app.ui.compose3.ComposeSupportNodes as ComposableLambdas
import functions.ComposableFunction
import androidx.compose.ui.unit.Density
import dimens.ScreenPadding as DpValue

class ContentLambda(
    val fragment: BaseComposeFragment<*>,
    val index: Int,
) : ComposableFunction {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if (index == 0) {
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return Unit
            }

            val connectionState = composable(composer) { fragment.vpnConnectivityObserver.state.collectAsStateWithLifecycle() }
            val vpnServerName = composable(composer) { fragment.connectionStateManager.serverFlow.collectAsStateWithLifecycle() }
            val vpnCountry = composable(composer) { fragment.connectionStateManager.cityFlow.collectAsStateWithLifecycle() }
            val vpnShowBanner = composable(composer) { fragment.connectionStateManager.countryFlow.collectAsStateWithLifecycle() }
            val uiState = composable(composer) { fragment.vpnUiStateHolder.state.collectAsStateWithLifecycle() }
            // True only outside CONNECTING, CONNECTED and PAUSED, and only when the serverFlow and
            // cityFlow values are both empty or "-". For example, a disconnected state with server
            // "-" and city "" gives true. The casts need both flows to hold Strings.
            val showServerBanner = uiState.value != VpnUiState.CONNECTING
                    && uiState.value != VpnUiState.CONNECTED
                    && uiState.value != VpnUiState.PAUSED
                    && ((vpnServerName.value as String).length <= 0 || vpnServerName.value == "-")
                    && ((vpnCountry.value as String).length <= 0 || vpnCountry.value == "-")
            val isOnline = composable(composer) { fragment.networkConnectivityObserver.connectedFlow.collectAsStateWithLifecycle() }
            // False only when the connection is neither CONNECTED nor NOT_AVAILABLE,
            // showServerBanner is true and the device is online; if the device goes offline in
            // that case, the value flips to true.
            val shouldShowAds = !(connectionState.value != VpnConnectionState.CONNECTED
                    && connectionState.value != VpnConnectionState.NOT_AVAILABLE
                    && showServerBanner
                    && isOnline.value as Boolean)
            composer.startReplaceGroup(1849434622)
            // The first composition finds Composer.Empty and stores a MutableIntState starting at
            // DEFAULT_HEIGHT. Later passes read the same object back from this slot, which sits
            // inside a replace group so its position stays fixed.
            var bannerHeight = composer.rememberedValue()
            if (bannerHeight == Composer.Empty) {
                val initialHeight = androidx.compose.runtime.mutableIntStateOf(BaseComposeFragment.DEFAULT_HEIGHT)
                composer.updateRememberedValue(initialHeight)
                bannerHeight = initialHeight
            }
            val providedValues = arrayOfNulls<androidx.compose.runtime.ProvidedValue<*>>(2)
            val heightState = bannerHeight as androidx.compose.runtime.MutableIntState
            composer.endReplaceGroup()
            providedValues[0] = PlaceholderTokens.primaryPlaceholder.provides(shouldShowAds)
            val density = composer.consume(LocalDensity) as Density
            // Converts the stored pixel height to dp with the current density; for example, 300 px
            // at density 2.0 becomes 150 dp.
            val height = with(density) { heightState.intValue.toDp() }
            providedValues[1] = PlaceholderTokens.secondaryPlaceholder.provides(DpValue(height))
            val content = ComposableLambdas.rememberComposableLambda(
                    -1977239057,
                    VpnScreenContent(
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
                )
            // Both provided values were set above, so requireNoNulls passes; the content runs with
            // change flags 0 under these locals.
            composable(composer) { CompositionLocalProvider(*providedValues.requireNoNulls()) { content.invoke(currentComposer, 0) } }
            fragment.observeDialogs(composer, 0)
            return Unit
        }
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // A non-zero index renders the themed root, whose content is a new index-0 lambda for the
        // same fragment.
        ThemedPreview.ThemedContent(
            false,
            ComposableLambdas.rememberComposableLambda(805553455, ContentLambda(this.fragment, 0), composer),
            composer,
            48
        )
        return Unit
    }
}
