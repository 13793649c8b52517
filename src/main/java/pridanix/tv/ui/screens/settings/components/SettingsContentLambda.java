package pridanix.tv.ui.screens.settings.components;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.focus.w_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.o_2;
import com.dordarix.vpn.domain.model.SecurityScoreName;
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType;
import com.dordarix.vpn.ui.features.map.component.MapComponentsKt;
import app.ui.components.ComposeUiUtils;
import app.ui.compose3.ComposeSupport;
import app.ui.map.BaseDialog;
import functions.ActionCallback;
import functions.ActionFunction;
import functions.ComposableFunction;
import lang.UnitValue;
import app.ui.screens.ScreenComposables;
import server.ServerInfo;

import java.util.List;

/**
 * One class serves several call sites. The variant picks which composable invoke renders and how
 * the five stored fields are cast back.
 */
public final class SettingsContentLambda implements ComposableFunction {
    public final int variant;
    public final Object $content;
    public final boolean $enabled;
    public final Object $onClick;
    public final Object $callback;
    public final Object $modifier;

    /**
     * Variant 4. The modifier is stored in $callback and the string in $modifier, and case 4 reads
     * them back in that crossed order.
     */
    public SettingsContentLambda(SecurityScoreName securityScoreName, boolean z, ActionFunction actionFunction, o_2 modifier, String str, int i) {
        this.variant = 4;
        this.$content = securityScoreName;
        this.$enabled = z;
        this.$onClick = actionFunction;
        this.$callback = modifier;
        this.$modifier = str;
    }

    /**
     * Variant 6. The network type goes into $onClick and the server into $content, matching the
     * casts in the default branch.
     */
    public SettingsContentLambda(AutoConnectNetworkType autoConnectNetworkType, boolean z, ServerInfo serverInfo, ActionCallback actionCallback, l_2 modifier, int i) {
        this.variant = 6;
        this.$onClick = autoConnectNetworkType;
        this.$enabled = z;
        this.$content = serverInfo;
        this.$callback = actionCallback;
        this.$modifier = modifier;
    }

    /**
     * Variant 2. The fields match the casts in case 2.
     */
    public SettingsContentLambda(List list, boolean z, ActionCallback actionCallback, ActionFunction actionFunction, o_2 modifier, int i) {
        this.variant = 2;
        this.$content = list;
        this.$enabled = z;
        this.$callback = actionCallback;
        this.$onClick = actionFunction;
        this.$modifier = modifier;
    }

    /**
     * The caller supplies the variant as the last argument. The objects passed must have the types
     * that branch casts to, or invoke throws ClassCastException.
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
     * Variant 5. The fields match the casts in case 5.
     */
    public SettingsContentLambda(boolean z, BaseDialog baseDialog, ComposableFunction composableFunction, ActionFunction actionFunction, l_2 modifier, int i) {
        this.variant = 5;
        this.$enabled = z;
        this.$content = baseDialog;
        this.$callback = composableFunction;
        this.$onClick = actionFunction;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed but never used, since each branch passes its own fixed
        // mask. Any variant outside 0 to 5 falls to the default branch, which expects variant 6's
        // field layout.
        switch (this.variant) {
            case 0: {
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                SettingsComponentsKt.ExcludeAppsDrawer(this.$enabled, (ActionFunction) this.$onClick, (List) this.$content, (ActionCallback) this.$callback, (w_2) this.$modifier, composer, q_2.M(24625));
                return UnitValue.INSTANCE;
            }
            case 1: {
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                SettingsComponentsKt.NetworkSelectionDrawer(this.$enabled, (ActionFunction) this.$onClick, (AutoConnectNetworkType) this.$content, (ActionCallback) this.$callback, (w_2) this.$modifier, composer, q_2.M(24625));
                return UnitValue.INSTANCE;
            }
            case 2: {
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                MapComponentsKt.ServerList((List) this.$content, this.$enabled, (ActionCallback) this.$callback, (ActionFunction) this.$onClick, (o_2) this.$modifier, composer, q_2.M(24577));
                return UnitValue.INSTANCE;
            }
            case 3: {
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                ComposeUiUtils.DeleteAccountScreen(this.$enabled, (ActionFunction) this.$onClick, (ActionFunction) this.$content, (String) this.$callback, (l_2) this.$modifier, composer, q_2.M(1));
                return UnitValue.INSTANCE;
            }
            case 4: {
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                ComposeSupport.SecurityScoreCard((SecurityScoreName) this.$content, this.$enabled, (ActionFunction) this.$onClick, (o_2) this.$callback, (String) this.$modifier, composer, q_2.M(1));
                return UnitValue.INSTANCE;
            }
            case 5: {
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                ScreenComposables.SuggestFeatureScreen(this.$enabled, (BaseDialog) this.$content, (ComposableFunction) this.$callback, (ActionFunction) this.$onClick, (l_2) this.$modifier, composer, q_2.M(1));
                return UnitValue.INSTANCE;
            }
            default: {
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                ScreenComposables.AutoConnectSection((AutoConnectNetworkType) this.$onClick, this.$enabled, (ServerInfo) this.$content, (ActionCallback) this.$callback, (l_2) this.$modifier, composer, q_2.M(1));
                return UnitValue.INSTANCE;
            }
        }
    }
}
