/*
 * Disconnects through the held TvActivity or hands off to a callback, as a no-argument action. On
 * each invoke it reads the current MapUiState from the held State. It calls disconnectVpn when
 * isRegistered is true and runs onNotConnected otherwise. All three switch branches apply the same
 * check, so caseIndex does not change the outcome.
 */
package pridanix.tv.ui.screens.allservers;

import androidx.compose.runtime.State;

import pridanix.tv.ui.TvActivity;
import app.map.state.MapUiState;

public final class ActivityRefreshAction implements kotlin.jvm.functions.Function0 {
    public final TvActivity activity;
    public final kotlin.jvm.functions.Function0 onNotConnected;
    public final State stateHolder;

    public final int caseIndex;

    public ActivityRefreshAction(
            TvActivity activity,
            kotlin.jvm.functions.Function0 onNotConnected,
            State stateHolder,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.onNotConnected = onNotConnected;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // The state is read when the action runs, not when it is built, so the choice
                // follows the latest value. A value that is not a MapUiState fails this cast with
                // ClassCastException.
                if (((MapUiState) this.stateHolder.getValue()).isRegistered()) {
                    this.activity.disconnectVpn();
                } else {
                    this.onNotConnected.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (((MapUiState) this.stateHolder.getValue()).isRegistered()) {
                    this.activity.disconnectVpn();
                } else {
                    this.onNotConnected.invoke();
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (((MapUiState) this.stateHolder.getValue()).isRegistered()) {
                    this.activity.disconnectVpn();
                } else {
                    this.onNotConnected.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
