package app.ui.map;

import androidx.compose.runtime.ProvidableCompositionLocal;

import dimens.ScreenPadding;
import theme.AppLocals;

/**
 * The two locals that the phone host (ContentLambda) provides around a fragment's content: whether
 * the content pads itself below the status banner, and the banner's height. They are the map
 * overlay's AppLocals.LocalApplyTopPadding and LocalScreenPadding.
 */
public abstract class PlaceholderTokens {
    public static final ProvidableCompositionLocal<Boolean> primaryPlaceholder = AppLocals.INSTANCE.getLocalApplyTopPadding();
    /**
     * secondaryPlaceholder is read during composition as a Dimensions value.
     */
    public static final ProvidableCompositionLocal<ScreenPadding> secondaryPlaceholder = AppLocals.INSTANCE.getLocalScreenPadding();
}
