/*
 * No-argument action that calls onClick with the captured MapMarker when enabled is true and calls
 * onFalse otherwise; both branches of the classId switch do the same, so classId does not change
 * the result.
 */
package pridanix.tv.ui.screens.home.compose;

import vpn.data.MapMarker;

public final class ChoiceAction implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onFalse;
    public final kotlin.jvm.functions.Function1 onClick;
    public final MapMarker item;

    public ChoiceAction(boolean enabled, kotlin.jvm.functions.Function0 onFalse, kotlin.jvm.functions.Function1 onClick, MapMarker item, int classId) {
        this.classId = classId;
        this.enabled = enabled;
        this.onFalse = onFalse;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // enabled is final, so one instance takes the same branch on every invoke.
                if (!this.enabled) {
                    this.onFalse.invoke();
                } else {
                    this.onClick.invoke(this.item);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (!this.enabled) {
                    this.onFalse.invoke();
                } else {
                    this.onClick.invoke(this.item);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
