package app.theme;

import common.UnitValue;

import androidx.compose.foundation.text.P_2;
import androidx.compose.foundation.text.selection.u0_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;

import com.google.firebase.perf.util.j;

import functions.ComposableFunction;

/**
 * kind picks the call that invoke forwards to, and content must match it: an a_2 for 0, a u0_2 for
 * 1, and a ComposableFunction otherwise, or the cast in invoke throws. Neither constructor stores
 * its changed argument.
 */
public final class ThemedContentLambda implements ComposableFunction {
    public final int kind;
    public final Object content;
    public final boolean darkTheme;

    public ThemedContentLambda(u0_2 state, boolean darkTheme, int changed) {
        this.kind = 1;
        this.content = state;
        this.darkTheme = darkTheme;
    }

    public ThemedContentLambda(boolean darkTheme, ComposableFunction composableFunction, int changed, int kind) {
        this.kind = kind;
        this.darkTheme = darkTheme;
        this.content = composableFunction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        k_2 composer = (k_2) composerObject;
        ((Integer) changedObject).getClass();
        switch (kind) {
            case 0:
                int contentFlags = q_2.M(49);
                androidx.compose.runtime.internal.a_2 lambda = (androidx.compose.runtime.internal.a_2) this.content;
                ThemedPreview.ThemedContent(this.darkTheme, lambda, composer, contentFlags);
                return UnitValue.INSTANCE;
            case 1:
                int stateFlags = q_2.M(1);
                P_2.l((u0_2) this.content, this.darkTheme, composer, stateFlags);
                return UnitValue.INSTANCE;
            default:
                int functionFlags = q_2.M(1);
                j.b(this.darkTheme, (ComposableFunction) this.content, composer, functionFlags);
                return UnitValue.INSTANCE;
        }
    }
}
