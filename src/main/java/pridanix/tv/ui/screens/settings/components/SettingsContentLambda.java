/*
 * Composable function object that, when invoked, draws one of seven screens or components chosen
 * by variant, passing the captured flag and four untyped slots. Each typed constructor fixes the
 * variant and places its arguments where the matching switch branch casts them back. The generic
 * constructor takes the variant as its last argument. What each slot holds depends on the variant,
 * so the casts in a branch only fit the values its own constructor stored.
 */
package pridanix.tv.ui.screens.settings.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;
import com.dordarix.vpn.domain.model.SecurityScoreName;
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType;
import com.dordarix.vpn.ui.features.map.component.MapComponentsKt;
import com.dordarix.vpn.ui.features.profile.delete_account.DeleteAccountScreenKt;
import app.ui.compose3.ComposeSupport;
import app.ui.map.BaseUiState;
import functions.ActionCallback;
import functions.ActionFunction;
import functions.ComposableFunction;
import kotlin.Unit;
import com.dordarix.vpn.ui.features.profile.suggestfeature.SuggestFeatureScreenKt;
import screens.AutoConnectScreensKt;
import model.ServerInfo;

import java.util.List;

public final class SettingsContentLambda implements ComposableFunction {
    public final int variant;
    public final Object $content;
    public final boolean $enabled;
    public final Object $onClick;
    public final Object $callback;
    public final Object $modifier;

    /**
     * Variant 4: the modifier goes into $callback and the string into $modifier, the order in
     * which SecurityScoreCard reads them; the last int is ignored.
     */
    public SettingsContentLambda(SecurityScoreName securityScoreName, boolean z, ActionFunction actionFunction, Modifier modifier, String str, int i) {
        this.variant = 4;
        this.$content = securityScoreName;
        this.$enabled = z;
        this.$onClick = actionFunction;
        this.$callback = modifier;
        this.$modifier = str;
    }

    /**
     * Variant 6, which the default branch serves: the network type goes into $onClick and the
     * server info into $content.
     */
    public SettingsContentLambda(AutoConnectNetworkType autoConnectNetworkType, boolean z, ServerInfo serverInfo, ActionCallback actionCallback, androidx.compose.ui.Modifier modifier, int i) {
        this.variant = 6;
        this.$onClick = autoConnectNetworkType;
        this.$enabled = z;
        this.$content = serverInfo;
        this.$callback = actionCallback;
        this.$modifier = modifier;
    }

    /**
     * Variant 2 for ServerList; the callback and the action go into $callback and $onClick.
     */
    public SettingsContentLambda(List list, boolean z, ActionCallback actionCallback, ActionFunction actionFunction, Modifier modifier, int i) {
        this.variant = 2;
        this.$content = list;
        this.$enabled = z;
        this.$callback = actionCallback;
        this.$onClick = actionFunction;
        this.$modifier = modifier;
    }

    /**
     * Serves the variants that have no typed constructor (0, 1 and 3). obj, obj2 and obj3 fill
     * $content, $callback and $modifier and must carry the types the chosen branch casts to, for
     * example a List, a Function1 and a FocusRequester for variant 0. Any variant without its own
     * case goes to the default branch.
     */
    public SettingsContentLambda(boolean z, ActionFunction actionFunction, Object obj, Object obj2, Object obj3, int i, int i2) {
        this.variant = i2;
        this.$enabled = z;
        this.$onClick = actionFunction;
        this.$content = obj;
        this.$callback = obj2;
        this.$modifier = obj3;
    }

    /**
     * Variant 5: the composable function goes into $callback and is later cast to Function2 for
     * SuggestFeatureScreen.
     */
    public SettingsContentLambda(boolean z, BaseUiState baseDialog, ComposableFunction composableFunction, ActionFunction actionFunction, androidx.compose.ui.Modifier modifier, int i) {
        this.variant = 5;
        this.$enabled = z;
        this.$content = baseDialog;
        this.$callback = composableFunction;
        this.$onClick = actionFunction;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch unboxes and drops the incoming changed value and passes fixed flags through
        // updateChangedFlags instead.
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Variant 0 reads $content as the app list, $callback as a one-argument callback
                // and $modifier as a FocusRequester, not a Modifier.
                SettingsComponentsKt.ExcludeAppsComponent(this.$enabled, (kotlin.jvm.functions.Function0) this.$onClick, (List) this.$content, (kotlin.jvm.functions.Function1) this.$callback, (FocusRequester) this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24625));
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Same slot layout as variant 0, with an AutoConnectNetworkType in $content.
                SettingsComponentsKt.NetworkSelectionComponent(this.$enabled, (kotlin.jvm.functions.Function0) this.$onClick, (AutoConnectNetworkType) this.$content, (kotlin.jvm.functions.Function1) this.$callback, (FocusRequester) this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24625));
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                MapComponentsKt.ServerList((List) this.$content, this.$enabled, (kotlin.jvm.functions.Function1) this.$callback, (kotlin.jvm.functions.Function0) this.$onClick, (Modifier) this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Variant 3 reads $content as a second no-arg action and $callback as a String.
                DeleteAccountScreenKt.DeleteAccountScreen(this.$enabled, (kotlin.jvm.functions.Function0) this.$onClick, (kotlin.jvm.functions.Function0) this.$content, (String) this.$callback, (Modifier) this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                ComposeSupport.SecurityScoreCard((SecurityScoreName) this.$content, this.$enabled, (ActionFunction) this.$onClick, (Modifier) this.$callback, (String) this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                SuggestFeatureScreenKt.SuggestFeatureScreen(this.$enabled, (BaseUiState) this.$content, (kotlin.jvm.functions.Function2) this.$callback, (kotlin.jvm.functions.Function0) this.$onClick, (Modifier) this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Reached by variant 6 and by any unmatched variant; it casts $onClick to
                // AutoConnectNetworkType, the value the variant 6 constructor stores there.
                AutoConnectScreensKt.AutoConnectSection((AutoConnectNetworkType) this.$onClick, this.$enabled, (ServerInfo) this.$content, (kotlin.jvm.functions.Function1) this.$callback, (Modifier) this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
