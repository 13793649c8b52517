package pridanix.tv.ui.screens.settings.components;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.o_2;
import app.ui.compose3.ComposeSupport;
import functions.ActionFunction;
import functions.ComposableFunction;
import lang.UnitValue;

/**
 * Variant 0 renders SettingsButton. Any other value renders SubscriptionWebView with the same
 * title, callback and modifier.
 */
public final class SettingsActionContent implements ComposableFunction {
    public final int variant;
    public final String $title;
    public final ActionFunction $onClick;
    public final o_2 $modifier;

    /**
     * The fourth argument is not stored.
     */
    public SettingsActionContent(String str, ActionFunction actionFunction, o_2 modifier, int i, int i2) {
        this.variant = i2;
        this.$title = str;
        this.$onClick = actionFunction;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but never used, since both branches pass a fixed mask.
        switch (i) {
            case 0:
                SettingsComponentsKt.SettingsButton(q_2.M(1), composer, this.$modifier, this.$title, this.$onClick);
                return UnitValue.INSTANCE;
            default:
                ComposeSupport.SubscriptionWebView(q_2.M(1), composer, this.$modifier, this.$title, this.$onClick);
                return UnitValue.INSTANCE;
        }
    }
}
