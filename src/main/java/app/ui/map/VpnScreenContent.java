/*
 * Composes a full-screen layout for a fragment. An outer Box, painted with the theme background,
 * holds an inner Box with the fragment's own content and, after it, a connection status banner.
 * The inner box's top padding depends on the fragment's status-bar flag, showBanner, the screen
 * padding local and the system status-bar insets. The banner reads the state holders passed to the
 * constructor and writes its laid-out height back into the MutableIntState. Both boxes are emitted
 * by hand, with node start, update and end calls that must stay balanced.
 */
package app.ui.map;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import app.theme.ColorCollection;
import app.theme.ThemeLocals;

import com.dordarix.vpn.ui.base.BaseComposeFragment;
import com.dordarix.vpn.ui.common.VpnConnectionState;
import com.dordarix.vpn.ui.common.VpnUiState;
import com.dordarix.vpn.ui.features.map.MapComposeJvm;
import com.dordarix.vpn.ui.features.map.component.MapComponentsKt;
import com.dordarix.vpn.ui.util.ComposeJvm;

import functions.ComposableFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import dimens.ScreenPadding;

public final class VpnScreenContent implements ComposableFunction {
    /**
     * Fragment whose status-bar flag picks the padding and whose Content is composed inside the
     * inner box.
     */
    public final BaseComposeFragment viewModel;
    public final State connectionState;
    public final State country;
    public final State isConnected;
    /**
     * Receives the banner's laid-out height in whole pixels from the positioning callback; this
     * function never reads it.
     */
    public final MutableIntState onRetry;
    public final State serverName;
    public final boolean showBanner;
    public final State subtitle;
    public final State uiState;

    public VpnScreenContent(BaseComposeFragment viewModel, boolean showBanner, State uiState, State isConnected,
                            State connectionState, State serverName, State subtitle, State country, MutableIntState onRetry) {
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
        Composer composer = (Composer) obj;
        // The low two bits of the changed flags are 2 when no input changed, and the group is
        // skipped only then and only if the composer allows skipping. For example, flags 2 with
        // skipping on go to the else branch, while flags 0 or 1 always compose.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            Alignment center = Alignment.Companion.getTopCenter();
            Modifier modifier = Modifier.Companion;
            Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1f);
            ProvidableCompositionLocal colorsLocal = ThemeLocals.LocalColors;
            Composer composerImpl = composer;

            // The colour is read through consume, so a change to the theme colours local
            // recomposes this block; it is drawn as a rectangle over the full size.
            Modifier background = MapComposeJvm.backgroundColor(fillMaxSize,
                    ((ColorCollection) composerImpl.consume(colorsLocal)).backgroundBackground, RectangleShapeKt.getRectangleShape());

            // Outer box filling the screen with the background colour
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            // Long.hashCode folds the composer's long key hash to an int, which is later handed to
            // the node through setCompositeKeyHash.
            int outerKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap outerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier outerModifier = ComposedModifierKt.materializeModifier(composerImpl, background);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The node is created when the composer is inserting, as on first composition, and
            // reused otherwise, then updated by the setters below. It stays open until the final
            // endNode, so the inner box and the banner both become its children.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeJvm.updaterSet(composerImpl, outerPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeJvm.updaterSet(composerImpl, outerLocals, setLocals);
            Integer keyHash = outerKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeJvm.updaterInit(composerImpl, keyHash, setKeyHash);
            Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposeJvm.updaterReconcile(composerImpl, applyKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeJvm.updaterSet(composerImpl, outerModifier, setModifier);
            // Each replace group opened in this block is closed by its own endReplaceGroup(). Any new branch has
            // to keep them paired, or later groups nest wrongly.
            composerImpl.startReplaceGroup(-1324074935);
            BaseComposeFragment fragment = this.viewModel;
            Modifier contentModifier;
            // Padding is added only when the fragment reports a visible status bar and showBanner
            // is true; in every other case the inner box gets the bare Modifier.
            if (fragment.isStatusBarVisible()) {
                composerImpl.startReplaceGroup(-1324072489);
                if (this.showBanner) {
                    Modifier padded = ComposeJvm.padding(modifier, 0.0f,
                            ((ScreenPadding) composerImpl.consume(PlaceholderTokens.secondaryPlaceholder)).getTopInset(), 0.0f, 0.0f, 13);
                    // The status-bar insets are added on top of the screen padding's top inset, so
                    // both offsets apply.
                    contentModifier = WindowInsetsPaddingKt.windowInsetsPadding(padded, WindowInsetsHolder.Companion.current(composerImpl, 0).getStatusBars());
                } else {
                    contentModifier = modifier;
                }
                composerImpl.endReplaceGroup();
            } else {
                contentModifier = modifier;
            }
            composerImpl.endReplaceGroup();

            // Inner box hosting the fragment content
            Modifier filled = contentModifier.then(fillMaxSize);
            // The inner box aligns children to the top start, unlike the outer box's top centre,
            // and reuses the node factory and setters fetched for the outer box.
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int innerKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier innerModifier = ComposedModifierKt.materializeModifier(composerImpl, filled);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeJvm.updaterSet(composerImpl, innerPolicy, setMeasurePolicy);
            ComposeJvm.updaterSet(composerImpl, innerLocals, setLocals);
            ComposeJvm.updaterInit(composerImpl, innerKeyHash, setKeyHash);
            ComposeJvm.updaterReconcile(composerImpl, applyKeyHash);
            ComposeJvm.updaterSet(composerImpl, innerModifier, setModifier);
            // The fragment content is emitted inside the inner box. The endNode() that follows ends
            // that box, so the banner becomes the outer box's next child.
            fragment.Content(composerImpl, 0);
            composerImpl.endNode();
            // Each State is read during composition, so a change to any of them recomposes this
            // function and passes fresh values to the banner.
            VpnUiState vpnUiState = (VpnUiState) this.uiState.getValue();
            boolean connected = (Boolean) this.isConnected.getValue();
            State u0_2 = this.connectionState;
            // True when connected, or when the state is NOT_AVAILABLE; for example, isConnected
            // false with state NOT_AVAILABLE gives true.
            boolean connectedOrUnavailable = connected || (VpnConnectionState) u0_2.getValue() == VpnConnectionState.NOT_AVAILABLE;
            String serverNameValue = (String) this.serverName.getValue();
            String subtitleValue = (String) this.subtitle.getValue();
            VpnConnectionState vpnConnectionState = (VpnConnectionState) u0_2.getValue();
            String countryValue = (String) this.country.getValue();
            composerImpl.startReplaceGroup(5004770);
            // The lambda wrapping onRetry is built on first composition and then reused. A later
            // onRetry value is not seen by that stored instance.
            Object remembered = composerImpl.rememberedValue();
            // Composer.Empty marks a slot that has no stored value yet, which is the case on the
            // first composition.
            if (remembered == Composer.Companion.getEmpty()) {
                // The callback truncates the float height, so 56.7 pixels is stored as 56.
                MutableIntState height = this.onRetry;
                // The banner reports its laid-out height, which the host provides as the content's top padding.
                remembered = (Function1<LayoutCoordinates, Unit>) coordinates -> { height.setIntValue((int) LayoutCoordinatesKt.boundsInParent(coordinates).getHeight()); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 onPositioned = (Function1) remembered;
            composerImpl.endReplaceGroup();
            // The banner comes after endNode closed the inner box, so it is laid out as the outer
            // box's second child, after the content.
            MapComponentsKt.ConnectionStatusBanner(vpnUiState, connectedOrUnavailable, vpnConnectionState, serverNameValue,
                    OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onPositioned), subtitleValue, countryValue, composerImpl, 24576);
            // Ends the outer box started at the first startReusableNode().
            composerImpl.endNode();
        } else {
            // Nothing changed and skipping is allowed, so the whole group keeps its previous
            // output.
            Composer skippingComposer = composer;
            skippingComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
