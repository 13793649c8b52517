/*
 * Re-calls one of three composables with captured text, data, enabled flag, modifier and two ints,
 * as a Function2 whose first argument is the Composer. switchId 0 calls countryOptionItem, 1 calls
 * LocationLabel and any other value AddEmailScreen. In each branch index, with its low bit set,
 * goes through updateChangedFlags as the changed flags, and count is passed last.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.helpers.AppUtils;
import com.dordarix.vpn.ui.features.map.component.MapComponentsKt;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AddEmailScreenKt;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.UIState;

public final class ParamLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final int index;
    public final int count;
    public final Modifier modifier;
    public final int switchId;
    public final Object text;
    public final Object data;

    /**
     * Fixes switchId 1, whose LocationLabel call needs text and data as Strings.
     */
    public ParamLambda(String text, String data, Modifier modifier, boolean enabled, int index, int count) {
        this.switchId = 1;
        this.text = text;
        this.data = data;
        this.modifier = modifier;
        this.enabled = enabled;
        this.index = index;
        this.count = count;
    }

    /**
     * data is typed as a Kotlin function, fitting switchId 0, which casts it to Function0, and the
     * default, which casts it to Function1.
     */
    public ParamLambda(Object text, boolean enabled, kotlin.Function data, Modifier modifier, int index, int count ,int _switch) {
        this.switchId = _switch;
        this.text = text;
        this.enabled = enabled;
        this.data = data;
        this.modifier = modifier;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        switch (this.switchId) {
            case 0: {
                // The index field seeds the changed flags: its low bit is set first, so index 4
                // gives 4 | 1 = 5 before updateChangedFlags.
                int i = RecomposeScopeImplKt.updateChangedFlags(index | 1);
                Modifier modifier = this.modifier;
                int countValue = this.count;
                AppUtils.countryOptionItem((String) this.text, enabled, (kotlin.jvm.functions.Function0) this.data, modifier, (Composer) object1, i, countValue);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int i2 = RecomposeScopeImplKt.updateChangedFlags(index | 1);
                boolean enabled2 = this.enabled;
                int countValue = this.count;
                // LocationLabel takes modifier before enabled, unlike the other two targets, where
                // enabled directly follows text.
                MapComponentsKt.LocationLabel((String) this.text, (String) this.data, modifier, enabled2, (Composer) object1, i2, countValue);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int i3 = RecomposeScopeImplKt.updateChangedFlags(index | 1);
                Modifier modifier2 = (Modifier) this.modifier;
                int countValue = this.count;
                AddEmailScreenKt.AddEmailScreen((UIState) this.text, this.enabled, (kotlin.jvm.functions.Function1) this.data, modifier2, (Composer) object1, i3, countValue);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
