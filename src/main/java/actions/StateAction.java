package actions;

import androidx.compose.runtime.MutableState;

/**
 * A remembered click action that stores a fixed value in a state. Kind 2 (the TV settings
 * category rows in PaymentCategoryItem) selects the row's category: the selected-category state
 * takes [value]. No other kind is built.
 */
public final class StateAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Object value;
    public final int kind;
    public final MutableState state;

    public StateAction(Object value, int kind, MutableState state) {
        this.value = value;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public kotlin.Unit invoke() {
        if (this.kind != 2) {
            throw new IllegalArgumentException("StateAction kind " + this.kind);
        }
        this.state.setValue(this.value);
        return kotlin.Unit.INSTANCE;
    }
}
