package app.ui.lambdas;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.o_2;

import app.core.UnitValue;
import app.functions.ActionCallback;
import app.functions.ComposableFunction;
import app.ui.shared.SharedComposables;

/** Composable content wrapper. */
public final class ContentWrapper implements ComposableFunction {
    /**
     * kind is set only by which constructor runs. Modifier-first order gives 1 and content-first
     * order gives 0. Both constructors store the same three fields.
     */
    public final int kind;
    public final o_2 modifier;
    public final ActionCallback content;
    public final int flags;

    public ContentWrapper(
            o_2 modifier, ActionCallback content, int flags) {
        kind = 1;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Swapping the first two arguments changes which composable runs, not just the field order.
     */
    public ContentWrapper(
            ActionCallback content, o_2 modifier, int flags) {
        kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        Integer num = (Integer) changedArg;
        // changedArg is only touched so that a null fails here. Its value is otherwise ignored,
        // and flags | 1 is passed on instead.
        switch (kind) {
            case 0:
                num.getClass();
                SharedComposables.ContentBox(
                        q_2.M(flags | 1), composer, modifier, content);
                return UnitValue.INSTANCE;
            default:
                num.intValue();
                int changedBits = q_2.M(flags | 1);
                androidx.compose.foundation.i.b(changedBits, composer, modifier, content);
                return UnitValue.INSTANCE;
        }
    }
}
