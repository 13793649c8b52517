/*
 * Composable body that lays out a horizontal lazy list of home-screen items with fixed spacing,
 * padding and focus restoration. It remembers the item-content builder, a HomeScreenLazyContent
 * made from twelve captured values, and rebuilds it only when the composer reports one of them
 * changed or nothing was remembered yet. Otherwise the same builder instance is reused from one
 * recomposition to the next.
 */
package pridanix.tv.ui.screens.home.compose;

import java.util.Map;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

import pridanix.tv.ui.screens.home.ServerSelectionHandler;

import vpn.data.MapInformation;

public final class HomeListContentLambda implements kotlin.jvm.functions.Function2 {
    public final State state;
    public final Map params2;
    public final MapInformation screenState;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final boolean isLoading;
    public final kotlin.jvm.functions.Function0 onLogin;
    /**
     * Filled from the constructor's isError argument.
     */
    public final boolean isEnabled;
    public final kotlin.jvm.functions.Function0 onSignUp;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onSkip;
    public final kotlin.jvm.functions.Function1 onItemClick;
    /**
     * Holds the ServerSelectionHandler passed last to the constructor; the Map is kept in params2.
     */
    public final ServerSelectionHandler params;

    public HomeListContentLambda(State listState, Map map, MapInformation mapInformation, kotlin.jvm.functions.Function0 retryAction, boolean isLoading, kotlin.jvm.functions.Function0 loginAction, boolean isError, kotlin.jvm.functions.Function0 signUpAction, kotlin.jvm.functions.Function1 selectCallback, kotlin.jvm.functions.Function0 skipAction, kotlin.jvm.functions.Function1 itemClickCallback, ServerSelectionHandler serverSelectionHandler) {
        this.state = listState;
        this.params2 = map;
        this.screenState = mapInformation;
        this.onRetry = retryAction;
        this.isLoading = isLoading;
        this.onLogin = loginAction;
        this.isEnabled = isError;
        this.onSignUp = signUpAction;
        this.onSelect = selectCallback;
        this.onSkip = skipAction;
        this.onItemClick = itemClickCallback;
        this.params = serverSelectionHandler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Skips all work only when the two low bits of the changed value equal 2 and the composer
        // reports it may skip; e.g. changed 2 with skipping true jumps to the group end, while
        // changed 3 or skipping false composes the row.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((androidx.compose.runtime.Composer) composer).getSkipping()) {
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = ui.compose.ArrangementKt.INSTANCE.spacedBy(10);
            PaddingValues paddingValues = HomeScreenSupportKt.paddingValues(16, 0.0f, 2);
            // focusRestorer sends focus that re-enters the row back to the child that last held
            // it, with FocusRequester.Default as the fallback.
            Modifier listModifier = androidx.compose.ui.focus.FocusRestorerKt.focusRestorer(com.dordarix.vpn.ui.util.ComposeJvm.padding(androidx.compose.ui.Modifier.Companion, 0.0F, 12, 0.0F, 20, 5), androidx.compose.ui.focus.FocusRequester.Companion.getDefault());
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
            // This fixed-key replace group wraps the remember lookup, so startReplaceGroup and
            // endReplaceGroup must stay paired around it.
            composerImpl.startReplaceGroup(-1224400529);
            // The map is compared with changedInstance and everything else with changed; every
            // captured value feeds invalid, so a value added to HomeScreenLazyContent but not
            // checked here would leave a stale builder in use.
            boolean changed = composerImpl.changed(this.state) | composerImpl.changedInstance(this.params2);
            MapInformation screenState = this.screenState;
            boolean anyChanged = changed | composerImpl.changed(screenState) | composerImpl.changed(this.onRetry) | composerImpl.changed(this.isLoading) | composerImpl.changed(this.onLogin) | composerImpl.changed(this.isEnabled) | composerImpl.changed(this.onSignUp) | composerImpl.changed(this.onSelect) | composerImpl.changed(this.onSkip) | composerImpl.changed(this.onItemClick);
            ServerSelectionHandler handler = this.params;
            boolean invalid = anyChanged | composerImpl.changed(handler);
            Object remembered = composerImpl.rememberedValue();
            // Builds a new HomeScreenLazyContent when any input changed or the slot is still
            // empty, and stores it so the next composition can reuse it.
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                HomeScreenLazyContent homeScreenLazyContent = new HomeScreenLazyContent(this.state, this.params2, screenState, this.onRetry, this.isLoading, this.onLogin, this.isEnabled, this.onSignUp, this.onSelect, this.onSkip, this.onItemClick, handler);
                composerImpl.updateRememberedValue(homeScreenLazyContent);
                remembered = homeScreenLazyContent;
            }
            kotlin.jvm.functions.Function1 itemContent = (kotlin.jvm.functions.Function1) remembered;
            composerImpl.endReplaceGroup();
            // The remembered builder becomes the row's item content, together with the modifier,
            // padding and spacing built above.
            androidx.compose.foundation.lazy.LazyDslKt.LazyRow(listModifier, null, paddingValues, false, verticalArrangement, null, null, false, null, itemContent, composerImpl, 24960, 490);
        } else {
            ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
