/*
 * Replays LastConnectionsSection with a captured state, two booleans, callbacks, a parameter map,
 * a modifier and padding whenever it is invoked with a Composer. Unlike the other replay wrappers
 * alongside it, it keeps both changed words from construction and derives the values it passes on
 * from them.
 */
package pridanix.tv.ui.screens.home.compose;

import java.util.Map;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import vpn.data.MapInformation;

public final class HomeComposeContentLambda implements kotlin.jvm.functions.Function2 {
    public final MapInformation state;
    public final boolean isLoading;
    public final boolean isError;
    public final kotlin.jvm.functions.Function1 onRetry;
    public final kotlin.jvm.functions.Function0 onLogin;
    public final kotlin.jvm.functions.Function0 onSignUp;
    public final kotlin.jvm.functions.Function0 onSkip;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final Map params;
    public final Modifier modifier;
    public final PaddingValues menu;
    /**
     * First changed word; invoke ORs in 1 before converting it, so the converted value always has
     * its lowest bit set, e.g. 6 becomes 7 and 7 stays 7.
     */
    public final int changed;
    /**
     * Second changed word, converted with updateChangedFlags with no bit added.
     */
    public final int changedMask;

    /**
     * Parameter and field names differ: retryCallback is stored as onRetry, selectCallback as
     * onSelect, itemClickCallback as onItemClick and map as params.
     */
    public HomeComposeContentLambda(MapInformation mapInformation, boolean isLoading, boolean isError, kotlin.jvm.functions.Function1 retryCallback, kotlin.jvm.functions.Function0 loginAction, kotlin.jvm.functions.Function0 signUpAction, kotlin.jvm.functions.Function0 skipAction, kotlin.jvm.functions.Function1 selectCallback, kotlin.jvm.functions.Function1 itemClickCallback, Map map, Modifier modifier, PaddingValues menu, int changed, int changedMask) {
        this.state = mapInformation;
        this.isLoading = isLoading;
        this.isError = isError;
        this.onRetry = retryCallback;
        this.onLogin = loginAction;
        this.onSignUp = signUpAction;
        this.onSkip = skipAction;
        this.onSelect = selectCallback;
        this.onItemClick = itemClickCallback;
        this.params = map;
        this.modifier = modifier;
        this.menu = menu;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeScreenKt.LastConnectionsSection(this.state, this.isLoading, this.isError, this.onRetry, this.onLogin, this.onSignUp, this.onSkip, this.onSelect, this.onItemClick, this.params, this.modifier, this.menu, composer, updatedChanged, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedMask));
        return kotlin.Unit.INSTANCE;
    }
}
