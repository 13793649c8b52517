/*
 * Runs exactly one of three callbacks when invoked, testing two captured conditions in order and
 * passing the captured marker only when both hold.
 */
package pridanix.tv.ui.screens.home.compose;

import vpn.data.MapMarker;

public final class ConditionalInvokeAction implements kotlin.jvm.functions.Function0 {
    public final boolean conditionMet;
    public final kotlin.jvm.functions.Function0 onConditionFailed;
    public final boolean secondConditionMet;
    public final kotlin.jvm.functions.Function0 onSecondConditionFailed;
    public final kotlin.jvm.functions.Function1 onClick;
    public final MapMarker item;

    public ConditionalInvokeAction(boolean conditionMet, kotlin.jvm.functions.Function0 onConditionFailed, boolean secondConditionMet, kotlin.jvm.functions.Function0 onSecondConditionFailed, kotlin.jvm.functions.Function1 onClick, MapMarker item) {
        this.conditionMet = conditionMet;
        this.onConditionFailed = onConditionFailed;
        this.secondConditionMet = secondConditionMet;
        this.onSecondConditionFailed = onSecondConditionFailed;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Order matters: (false, false) and (false, true) both run onConditionFailed only, (true,
        // false) runs onSecondConditionFailed, and (true, true) runs onClick(item).
        if (!this.conditionMet) {
            this.onConditionFailed.invoke();
        } else if (!this.secondConditionMet) {
            this.onSecondConditionFailed.invoke();
        } else {
            this.onClick.invoke(this.item);
        }
        return kotlin.Unit.INSTANCE;
    }
}
