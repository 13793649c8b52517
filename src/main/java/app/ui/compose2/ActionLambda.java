/*
 * Re-invokes one of four composables with values captured at construction, acting as a Function2
 * called with a Composer and an Integer. switchId picks the target: 1 calls subscriptionPlanCard,
 * 0 countryField, 2 loadingPlaceholder, and any other value HelpUsSection. The three captured
 * fields are typed Object, and each branch casts data and modifier to what its target takes, so a
 * switchId paired with captures of the wrong types throws ClassCastException when invoked.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import billing.ActivityLauncher;
import app.ui.helpers.AppUtils;
import app.ui.pause.SettingsComposablesKt;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final Object data;
    /**
     * Holds a Function0 click callback for switchId 1 and a Modifier for every other branch, hence
     * the Object type.
     */
    public final Object modifier;
    public final int switchId;

    public ActionLambda(Object data, boolean enabled, Object modifier, int changed, int _switch) {
        this.switchId = _switch;
        this.data = data;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    /**
     * Because modifier must be a Modifier here, this constructor cannot feed switchId 1, which
     * casts modifier to Function0; it fits switchId 2 and the default branch.
     */
    public ActionLambda(boolean enabled, kotlin.Function data, Modifier modifier, int changed, int _switch) {
        this.switchId = _switch;
        this.enabled = enabled;
        this.data = data;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object1, Object object3) {
        int switchId = this.switchId;
        Composer composer = (Composer) object1;
        ((Integer) object3).getClass();
        // The second argument is cast to Integer only so that a wrong type or null fails at that
        // point; each branch passes its own constant through updateChangedFlags rather than that
        // value.
        switch (switchId) {
            case 1: {
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean enabledValue = this.enabled;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.modifier;
                AppUtils.subscriptionPlanCard((ActivityLauncher) this.data, enabledValue, onClick, composer, i);
                return kotlin.Unit.INSTANCE;
            }

            case 0: {
                int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean enabledValue2 = this.enabled;
                Modifier modifier = (Modifier) this.modifier;
                AppUtils.countryField((String) this.data, enabledValue2, modifier, composer, i2);
                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                int i3 = RecomposeScopeImplKt.updateChangedFlags(49);
                androidx.compose.runtime.internal.ComposableLambda data = (androidx.compose.runtime.internal.ComposableLambda) this.data;
                Modifier modifierCompanion = (Modifier) this.modifier;
                AppUtils.loadingPlaceholder(this.enabled, data, modifierCompanion, composer, i3);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                int i4 = RecomposeScopeImplKt.updateChangedFlags(1);
                kotlin.jvm.functions.Function1 data2 = (kotlin.jvm.functions.Function1) this.data;
                Modifier modifier2 = (Modifier) this.modifier;
                // The settings switch of SettingsComposablesKt is its help-us section (enabled, toggle,
                // modifier); the modifier is always passed, so no default is used.
                SettingsComposablesKt.HelpUsSection(this.enabled, data2, modifier2, composer, i4, 0);
                return kotlin.Unit.INSTANCE;
            }

        }
    }
}
