package app.ui.map;

import androidx.compose.runtime.ProvidableCompositionLocal;

import common.LocalEdgeToEdgeKt;
import dimens.ScreenPadding;
import theme.AppLocals;

/**
 * The two locals that the phone host (ContentLambda) provides around a fragment's content: whether
 * the host already pads the content below the status banner (the screens' common.LocalEdgeToEdge,
 * the map overlay's AppLocals.LocalApplyTopPadding), and the banner's height (AppLocals.LocalScreenPadding).
 */
public abstract class PlaceholderTokens {
    public static final ProvidableCompositionLocal<Boolean> primaryPlaceholder = LocalEdgeToEdgeKt.getLocalEdgeToEdge();
    /**
     * secondaryPlaceholder is read during composition as a Dimensions value.
     */
    public static final ProvidableCompositionLocal<ScreenPadding> secondaryPlaceholder = AppLocals.INSTANCE.getLocalScreenPadding();
}
