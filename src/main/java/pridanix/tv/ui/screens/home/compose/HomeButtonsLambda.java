/*
 * Replays a home-screen section with a captured argument set, with both call shapes sharing one
 * field layout. callback holds a no-argument retry action in variant 0 and a one-argument callback
 * in variant 1, and extra holds the matching handler or padding. invoke reads variant, casts the
 * shared fields back to the types that section expects and returns the unit value.
 */
package pridanix.tv.ui.screens.home.compose;

import java.util.Map;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import pridanix.tv.ui.screens.home.ServerSelectionHandler;

import vpn.data.MapInformation;

/**
 * Two call shapes share this class. Variant 0 replays AllCountriesSection and variant 1 replays
 * RecommendedServersSection; the constructor used fixes the variant.
 */
public final class HomeButtonsLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final MapInformation state;
    public final boolean isLoading;
    public final boolean isEnabled;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onLogin;
    public final kotlin.jvm.functions.Function0 onSignUp;
    public final kotlin.jvm.functions.Function0 onSkip;
    /**
     * Declared as kotlin.Function so it can hold either a Function0 or a Function1; invoke casts
     * it according to variant, and a stored type that does not match throws ClassCastException.
     */
    public final kotlin.Function callback;
    public final kotlin.jvm.functions.Function1 onItemClick;
    /**
     * Holds the ServerSelectionHandler for variant 0 and the PaddingValues value for variant 1.
     */
    public final Object extra;
    public final Map params;
    public final Modifier modifier;

    /**
     * Sets variant 0, storing onRetry in callback and the handler in extra, the types case 0 of
     * invoke casts them back to.
     */
    public HomeButtonsLambda(MapInformation state, boolean isLoading, boolean isEnabled, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onLogin, kotlin.jvm.functions.Function0 onSignUp, kotlin.jvm.functions.Function0 onSkip, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function1 onItemClick, ServerSelectionHandler handler, Map params, Modifier modifier, int flags) {
        this.variant = 0;
        this.state = state;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.onSelect = onSelect;
        this.onLogin = onLogin;
        this.onSignUp = onSignUp;
        this.onSkip = onSkip;
        this.callback = onRetry;
        this.onItemClick = onItemClick;
        this.extra = handler;
        this.params = params;
        this.modifier = modifier;
    }

    /**
     * Sets variant 1; here the one-argument callback follows onItemClick and the padding arrives
     * last, the types and order case 1 of invoke relies on.
     */
    public HomeButtonsLambda(MapInformation state, boolean isLoading, boolean isEnabled, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onLogin, kotlin.jvm.functions.Function0 onSignUp, kotlin.jvm.functions.Function0 onSkip, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 callback, Map params, Modifier modifier, PaddingValues showHeader, int flags) {
        this.variant = 1;
        this.state = state;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.onSelect = onSelect;
        this.onLogin = onLogin;
        this.onSignUp = onSignUp;
        this.onSkip = onSkip;
        this.onItemClick = onItemClick;
        this.callback = callback;
        this.params = params;
        this.modifier = modifier;
        this.extra = showHeader;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Passes updateChangedFlags(1), updateChangedFlags(0) and a literal 0, while the
                // variant 1 call takes only the first two of these.
                HomeScreenKt.AllCountriesSection(this.state, this.isLoading, this.isEnabled, this.onSelect, this.onLogin, this.onSignUp, this.onSkip, (kotlin.jvm.functions.Function0) this.callback, this.onItemClick, (ServerSelectionHandler) this.extra, this.params, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0), 0);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The padding comes right after the modifier and before the composer, and callback
                // follows onItemClick, whereas in case 0 the retry action comes before
                // onItemClick.
                HomeScreenKt.RecommendedServersSection(this.state, this.isLoading, this.isEnabled, this.onSelect, this.onLogin, this.onSignUp, this.onSkip, this.onItemClick, (kotlin.jvm.functions.Function1) this.callback, this.params, this.modifier, (PaddingValues) this.extra, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0));
                return kotlin.Unit.INSTANCE;
        }
    }
}
