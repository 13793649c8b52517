package pridanix.tv.ui.screens.home.compose;

import vpn.data.MapMarker;

/**
 * Checks the conditions in order. Only the first failing condition's handler runs, and onClick
 * receives item only when both hold.
 */
public final class ConditionalInvokeAction implements k8.a_2 {
    public final boolean conditionMet;
    public final k8.a_2 onConditionFailed;
    public final boolean secondConditionMet;
    public final k8.a_2 onSecondConditionFailed;
    public final k8.c_2 onClick;
    public final MapMarker item;

    public ConditionalInvokeAction(boolean conditionMet, k8.a_2 onConditionFailed, boolean secondConditionMet, k8.a_2 onSecondConditionFailed, k8.c_2 onClick, MapMarker item) {
        this.conditionMet = conditionMet;
        this.onConditionFailed = onConditionFailed;
        this.secondConditionMet = secondConditionMet;
        this.onSecondConditionFailed = onSecondConditionFailed;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object a() {
        // If both conditions fail, only onConditionFailed runs.
        if (!this.conditionMet) {
            this.onConditionFailed.a();
        } else if (!this.secondConditionMet) {
            this.onSecondConditionFailed.a();
        } else {
            this.onClick.invoke(this.item);
        }
        return X7.h_2.a;
    }
}
