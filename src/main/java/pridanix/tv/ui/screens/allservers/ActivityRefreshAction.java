package pridanix.tv.ui.screens.allservers;

import androidx.compose.runtime.Z_2;

import pridanix.tv.ui.TvActivity;
import app.map.state.MapUiState;

/**
 * Every caseIndex value behaves the same. A registered user's VPN is disconnected through the
 * activity; otherwise onNotConnected runs.
 */
public final class ActivityRefreshAction implements k8.a_2 {
    public final TvActivity activity;
    public final k8.a_2 onNotConnected;
    public final Z_2 stateHolder;

    public final int caseIndex;

    public ActivityRefreshAction(
            TvActivity activity,
            k8.a_2 onNotConnected,
            Z_2 stateHolder,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.onNotConnected = onNotConnected;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object a() {
        switch (caseIndex) {
            case 0:
                // isRegistered is read when a() runs, not at construction, so the choice follows
                // the latest state value.
                if (((MapUiState) this.stateHolder.getValue()).isRegistered) {
                    this.activity.disconnectVpn();
                } else {
                    this.onNotConnected.a();
                }
                return X7.h_2.a;
            case 1:
                if (((MapUiState) this.stateHolder.getValue()).isRegistered) {
                    this.activity.disconnectVpn();
                } else {
                    this.onNotConnected.a();
                }
                return X7.h_2.a;
            default:
                if (((MapUiState) this.stateHolder.getValue()).isRegistered) {
                    this.activity.disconnectVpn();
                } else {
                    this.onNotConnected.a();
                }
                return X7.h_2.a;
        }
    }
}
