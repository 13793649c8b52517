package app.ui.compose2;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.o_2;

import app.ui.helpers.AppUtils;
import com.dordarix.vpn.ui.features.map.component.MapComponentsKt;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AddEmailScreenKt;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.UiState;

/**
 * index is ORed with 1 before it goes to q_2.M, while count is passed on unchanged as the last
 * argument.
 */
public final class ParamLambda implements k8.e_2 {
    public final boolean enabled;
    public final int index;
    public final int count;
    public final o_2 modifier;
    public final int switchId;
    public final Object text;
    public final Object data;

    /**
     * Always selects case 1, LocationLabel.
     */
    public ParamLambda(String text, String data, o_2 modifier, boolean enabled, int index, int count) {
        this.switchId = 1;
        this.text = text;
        this.data = data;
        this.modifier = modifier;
        this.enabled = enabled;
        this.index = index;
        this.count = count;
    }

    public ParamLambda(Object text, boolean enabled, X7.b_2 data, o_2 modifier, int index, int count ,int _switch) {
        this.switchId = _switch;
        this.text = text;
        this.enabled = enabled;
        this.data = data;
        this.modifier = modifier;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object d(Object object1, Object object2) {
        switch (this.switchId) {
            case 0: {
                // The low bit is always set: index 4 gives 5, and index 5 stays 5.
                int i = q_2.M(index | 1);
                o_2 modifier = this.modifier;
                int countValue = this.count;
                AppUtils.SelectableItem((String) this.text, enabled, (k8.a_2) this.data, modifier, (k_2) object1, i, countValue);
                return X7.h_2.a;
            }
            case 1: {
                int i2 = q_2.M(index | 1);
                boolean enabled2 = this.enabled;
                int countValue = this.count;
                MapComponentsKt.LocationLabel((String) this.text, (String) this.data, modifier, enabled2, (k_2) object1, i2, countValue);
                return X7.h_2.a;
            }
            default: {
                int i3 = q_2.M(index | 1);
                // Unlike case 1, which passes the o_2 as is, this branch casts modifier to l_2 and
                // throws ClassCastException if it is anything else.
                l_2 modifier2 = (l_2) this.modifier;
                int countValue = this.count;
                AddEmailScreenKt.AddEmailContent((UiState) this.text, this.enabled, (k8.c_2) this.data, modifier2, (k_2) object1, i3, countValue);
                return X7.h_2.a;
            }
        }
    }
}
