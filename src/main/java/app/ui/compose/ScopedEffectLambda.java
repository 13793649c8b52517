package app.ui.compose;

// import app.concurrent.ColorResolver; (exists nowhere)

import app.support.AppHelpers;

// import sheet.SheetContent; (exists nowhere)

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.ActionFunction;
import functions.ComposableFunction;

/**
 * kind picks which helper receives both actions. 0 goes to SheetContent.show, 1 goes to
 * ColorResolver.resolve, and any other value goes to the confirm dialog.
 */
public final class ScopedEffectLambda implements ComposableFunction {
    public final int kind;
    public final ActionFunction first;
    public final ActionFunction second;

    public ScopedEffectLambda(ActionFunction first, ActionFunction second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composable = (Composer) composerObject;
        switch (kind) {
            case 0:
                // Only this branch passes 49 to q_2.M; the other two pass 1. Keep each value with
                // its own helper.
                // SheetContent exists nowhere, and nothing builds this class.
                if (true) throw new UnsupportedOperationException("SheetContent.show(" + RecomposeScopeImplKt.updateChangedFlags(49) + ")");
                // SheetContent.show(this.first, this.second, composable, q_2.M(49));
                return Unit.INSTANCE;
            case 1:
                // ColorResolver exists nowhere, and nothing builds this class.
                if (true) throw new UnsupportedOperationException("ColorResolver.resolve(" + RecomposeScopeImplKt.updateChangedFlags(1) + ")");
                // ColorResolver.resolve(this.first, this.second, composable, q_2.M(1));
                return Unit.INSTANCE;
            default:
                AppHelpers.ConfirmDialog((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, composable, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
