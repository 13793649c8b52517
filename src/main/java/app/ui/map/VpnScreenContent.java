package app.ui.map;

import androidx.compose.runtime.U0_2;
import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.Y_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.n0_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.graphics.B_2;
import androidx.compose.ui.layout.J_2;
import androidx.compose.ui.layout.t_2;

import app.theme.ColorCollection;
import app.theme.LocalColors;

import com.dordarix.vpn.ui.base.BaseComposeFragment;
import com.dordarix.vpn.ui.common.VpnConnectionState;
import com.dordarix.vpn.ui.common.VpnUiState;
import com.dordarix.vpn.ui.features.map.component.MapComponentsKt;

import functions.ComposableFunction;
import functions.NullaryFunction;
import functions.UnaryFunction;

import helpers.ComposeHelpers;

import java.util.WeakHashMap;

import lang.UnitValue;

import layouts.BoxLayouts;
import layouts.FillModifier;
import layouts.InsetsCache;
import layouts.InsetsHolder;
import layouts.ModifierExt;
import layouts.SizeModifiers;

import units.Dimensions;

/**
 * Screen content: an outer full-size box with the theme background, an inner box with the
 * fragment's own content, and then the connection status banner.
 */
public final class VpnScreenContent implements ComposableFunction {
    public final BaseComposeFragment viewModel;
    public final Z_2 connectionState;
    public final Z_2 country;
    public final Z_2 isConnected;
    public final Y_2 onRetry;
    public final Z_2 serverName;
    public final boolean showBanner;
    public final Z_2 subtitle;
    public final Z_2 uiState;

    public VpnScreenContent(BaseComposeFragment viewModel, boolean showBanner, Z_2 uiState, Z_2 isConnected,
                            Z_2 connectionState, Z_2 serverName, Z_2 subtitle, Z_2 country, Y_2 onRetry) {
        this.viewModel = viewModel;
        this.showBanner = showBanner;
        this.uiState = uiState;
        this.isConnected = isConnected;
        this.connectionState = connectionState;
        this.serverName = serverName;
        this.subtitle = subtitle;
        this.country = country;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) obj;
        // The body is skipped only when the low two bits of the second argument equal 2 and E()
        // returns true.
        if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.p_2) composer).E()) {
            androidx.compose.ui.i center = androidx.compose.ui.c_2.t;
            androidx.compose.ui.o_2 modifier = androidx.compose.ui.l_2.b;
            FillModifier fillMaxSize = SizeModifiers.fillMax;
            V0_2 colorsLocal = LocalColors.colors;
            androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;

            androidx.compose.ui.o_2 background = androidx.compose.foundation.i.f(fillMaxSize,
                    ((ColorCollection) composerImpl.j(colorsLocal)).background, B_2.b);

            // Outer box filling the screen with the background colour
            J_2 outerPolicy = BoxLayouts.measurePolicy(center, false);
            int outerKeyHash = Long.hashCode(composerImpl.T);
            n0_2 outerLocals = composerImpl.l();
            androidx.compose.ui.o_2 outerModifier = androidx.compose.ui.a_2.c(composerImpl, background);
            androidx.compose.ui.node.g_2.j.getClass();
            NullaryFunction nodeFactory = androidx.compose.ui.node.f_2.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            ComposableFunction setMeasurePolicy = androidx.compose.ui.node.f_2.f;
            q_2.I(composerImpl, outerPolicy, setMeasurePolicy);
            ComposableFunction setLocals = androidx.compose.ui.node.f_2.e;
            q_2.I(composerImpl, outerLocals, setLocals);
            Integer keyHash = outerKeyHash;
            ComposableFunction setKeyHash = androidx.compose.ui.node.f_2.g;
            q_2.y(composerImpl, keyHash, setKeyHash);
            UnaryFunction applyKeyHash = androidx.compose.ui.node.f_2.h;
            q_2.E(composerImpl, applyKeyHash);
            ComposableFunction setModifier = androidx.compose.ui.node.f_2.d;
            q_2.I(composerImpl, outerModifier, setModifier);
            // Each b0 group opened in this block is closed by its own p(false). Any new branch has
            // to keep them paired, or later groups nest wrongly.
            composerImpl.b0(-1324074935);
            BaseComposeFragment fragment = this.viewModel;
            androidx.compose.ui.o_2 contentModifier;
            // The banner's top padding and insets padding apply only while the status bar is
            // visible and showBanner is true. Every other case uses the bare modifier.
            if (fragment.isStatusBarVisible()) {
                composerImpl.b0(-1324072489);
                if (this.showBanner) {
                    androidx.compose.ui.o_2 padded = ModifierExt.padding(modifier, 0.0f,
                            ((Dimensions) composerImpl.j(PlaceholderTokens.secondaryPlaceholder)).topPadding, 0.0f, 0.0f, 13);
                    WeakHashMap weakHashMap = InsetsCache.viewInsets;
                    contentModifier = ModifierExt.insetsPadding(padded, InsetsHolder.current(composerImpl).insets);
                } else {
                    contentModifier = modifier;
                }
                composerImpl.p(false);
            } else {
                contentModifier = modifier;
            }
            composerImpl.p(false);

            // Inner box hosting the fragment content
            androidx.compose.ui.o_2 filled = contentModifier.j(fillMaxSize);
            J_2 innerPolicy = BoxLayouts.measurePolicy(androidx.compose.ui.c_2.c, false);
            int innerKeyHash = Long.hashCode(composerImpl.T);
            n0_2 innerLocals = composerImpl.l();
            androidx.compose.ui.o_2 innerModifier = androidx.compose.ui.a_2.c(composerImpl, filled);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            q_2.I(composerImpl, innerPolicy, setMeasurePolicy);
            q_2.I(composerImpl, innerLocals, setLocals);
            ComposeHelpers.setCompositeKeyHash(innerKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            q_2.I(composerImpl, innerModifier, setModifier);
            // The fragment content is emitted inside the inner box. The p(true) that follows ends
            // that box, so the banner becomes the outer box's next child.
            fragment.Content(composerImpl, 0);
            composerImpl.p(true);
            VpnUiState vpnUiState = (VpnUiState) this.uiState.getValue();
            boolean connected = (Boolean) this.isConnected.getValue();
            U0_2 u0_2 = this.connectionState;
            // NOT_AVAILABLE is passed to the banner the same way as connected.
            boolean connectedOrUnavailable = connected || (VpnConnectionState) u0_2.getValue() == VpnConnectionState.NOT_AVAILABLE;
            String serverNameValue = (String) this.serverName.getValue();
            String subtitleValue = (String) this.subtitle.getValue();
            VpnConnectionState vpnConnectionState = (VpnConnectionState) u0_2.getValue();
            String countryValue = (String) this.country.getValue();
            composerImpl.b0(5004770);
            // The b_2 wrapping onRetry is built on first composition and then reused. A later
            // onRetry value is not seen by that stored instance.
            Object remembered = composerImpl.P();
            if (remembered == androidx.compose.runtime.j.a) {
                remembered = new coil3.disk.b_2(13, this.onRetry);
                composerImpl.m0(remembered);
            }
            UnaryFunction onPositioned = (UnaryFunction) remembered;
            composerImpl.p(false);
            MapComponentsKt.ConnectionStatusBanner(vpnUiState, connectedOrUnavailable, vpnConnectionState, serverNameValue,
                    t_2.q(modifier, onPositioned), subtitleValue, countryValue, composerImpl, 24576);
            // Ends the outer box started at the first f0().
            composerImpl.p(true);
        } else {
            androidx.compose.runtime.p_2 skippingComposer = (androidx.compose.runtime.p_2) composer;
            skippingComposer.V();
        }
        return UnitValue.INSTANCE;
    }
}
