package app.ui.compose2;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.o_2;

import app.subscription.SubscriptionItem;
import app.ui.helpers.AppUtils;
import app.ui.pause.SettingsComposablesKt;

/**
 * switchId selects which composable d calls. The changed constructor argument is not stored.
 */
public final class ActionLambda implements k8.e_2 {
    public final boolean enabled;
    public final Object data;
    public final Object modifier;
    public final int switchId;

    public ActionLambda(Object data, boolean enabled, Object modifier, int changed, int _switch) {
        this.switchId = _switch;
        this.data = data;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    public ActionLambda(boolean enabled, X7.b_2 data, o_2 modifier, int changed, int _switch) {
        this.switchId = _switch;
        this.enabled = enabled;
        this.data = data;
        this.modifier = modifier;
    }

    @Override
    public final Object d(Object object1, Object object3) {
        int switchId = this.switchId;
        k_2 composer = (k_2) object1;
        ((Integer) object3).getClass();
        switch (switchId) {
            case 1: {
                int i = q_2.M(1);
                boolean enabledValue = this.enabled;
                k8.a_2 onClick = (k8.a_2) this.modifier;
                AppUtils.SubscriptionRow((SubscriptionItem) this.data, enabledValue, onClick, composer, i);
                return X7.h_2.a;
            }

            case 0: {
                int i2 = q_2.M(1);
                boolean enabledValue2 = this.enabled;
                o_2 modifier = (o_2) this.modifier;
                AppUtils.StatusLabel((String) this.data, enabledValue2, modifier, composer, i2);
                return X7.h_2.a;
            }

            case 2: {
                // Only this branch passes 49 to q_2.M; the others pass 1.
                int i3 = q_2.M(49);
                androidx.compose.runtime.internal.a_2 data = (androidx.compose.runtime.internal.a_2) this.data;
                l_2 modifierCompanion = (l_2) this.modifier;
                AppUtils.VisibilityContainer(this.enabled, data, modifierCompanion, composer, i3);
                return X7.h_2.a;
            }

            // Every switchId other than 0, 1 and 2 reaches SettingSwitch.
            default: {
                int i4 = q_2.M(1);
                k8.c_2 data2 = (k8.c_2) this.data;
                o_2 modifier2 = (o_2) this.modifier;
                SettingsComposablesKt.SettingSwitch(this.enabled, data2, modifier2, composer, i4);
                return X7.h_2.a;
            }

        }
    }
}
