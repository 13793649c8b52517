/*
 * Runs a captured action and sets a captured MutableState<Boolean> to false each time it is
 * invoked, then returns Unit. switchId changes only the order of the two steps: cases 3, 4 and any
 * value not in 0 to 6 clear the state first, while cases 0, 1, 2, 5 and 6 run the action first.
 */
package app.ui.compose2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0<Object> {
    public final Function0<Object> action;
    public final MutableState<Boolean> state;
    public final int switchId;

    public ClickAction(Function0<Object> action, MutableState<Boolean> state, int _switch) {
        this.switchId = _switch;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // If the action throws, branches that run it first leave the state true, while those that
        // clear first have already set it false; only in the latter does the action see the state
        // as false while it runs.
        switch (this.switchId) {
            case 6: {
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }

            case 0: {
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }

            case 3: {
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 4: {
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 1: {
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }

            case 5: {
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }

            case 2: {
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }

            default: {
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
