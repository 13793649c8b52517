package app.theme;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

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

    // state: a foundation text-selection u0_2 (not identified; nothing builds kind 1).
    public ThemedContentLambda(Object state, boolean darkTheme, int changed) {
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
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        switch (kind) {
            case 0:
                int contentFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                ComposableLambda lambda = (ComposableLambda) this.content;
                ThemedPreview.ThemedContent(this.darkTheme, lambda, composer, contentFlags);
                return Unit.INSTANCE;
            case 1:
                int stateFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Library code: the restart of foundation's private CoreTextFieldKt.SelectionToolbarAndHandles
                // (P_2.l over a TextFieldSelectionManager, u0_2); nothing builds kind 1.
                throw new UnsupportedOperationException("ThemedContentLambda kind 1: foundation's CoreTextFieldKt.SelectionToolbarAndHandles (P_2.l) is private (" + this.darkTheme + ", " + stateFlags + ")");
                // P_2.l((u0_2) this.content, this.darkTheme, composer, stateFlags);
                // return UnitValue.INSTANCE;
            default:
                int functionFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // com.google.firebase.perf.util.j.b (a minified composable taking a flag and a content) is in
                // no first-commit file and no served library has it under a public name; nothing builds kinds >= 2.
                throw new UnsupportedOperationException("ThemedContentLambda kind " + kind + ": the minified composable j.b(flag, content) exists in no first-commit file or served library (" + this.darkTheme + ", " + functionFlags + ")");
                // j.b(this.darkTheme, (ComposableFunction) this.content, composer, functionFlags);
                // return UnitValue.INSTANCE;
        }
    }
}
