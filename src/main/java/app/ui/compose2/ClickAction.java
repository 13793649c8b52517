package app.ui.compose2;

import androidx.compose.runtime.Z_2;

import pridanix.tv.ui.screens.home.HomeTvScreenKt;
import pridanix.tv.ui.screens.search.SearchTvScreenKt;

/**
 * Cases 3, 4 and default clear state before running action. All other cases run action first, so
 * if action throws in those cases, state is left unchanged.
 */
public final class ClickAction implements k8.a_2 {
    public final k8.a_2 action;
    public final Z_2 state;
    public final int switchId;

    public ClickAction(k8.a_2 action, Z_2 state, int _switch) {
        this.switchId = _switch;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object a() {
        // An unlisted switchId takes the default order: clear state, then act.
        switch (this.switchId) {
            case 6: {
                this.action.a();
                SearchTvScreenKt.setExpanded(this.state, false);
                return X7.h_2.a;
            }

            case 0: {
                this.action.a();
                this.state.setValue(Boolean.FALSE);
                return X7.h_2.a;
            }

            case 3: {
                HomeTvScreenKt.setVisible(this.state, false);
                this.action.a();
                return X7.h_2.a;
            }

            case 4: {
                HomeTvScreenKt.setVisible(this.state, false);
                this.action.a();
                return X7.h_2.a;
            }

            case 1: {
                this.action.a();
                this.state.setValue(Boolean.FALSE);
                return X7.h_2.a;
            }

            case 5: {
                this.action.a();
                this.state.setValue(Boolean.FALSE);
                return X7.h_2.a;
            }

            case 2: {
                this.action.a();
                HomeTvScreenKt.setExpanded(this.state, false);
                return X7.h_2.a;
            }

            default: {
                this.state.setValue(Boolean.FALSE);
                this.action.a();
                return X7.h_2.a;
            }
        }
    }
}
