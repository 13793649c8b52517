package app.ui.compose;

import app.concurrent.ColorResolver;

import app.support.AppHelpers;

import sheet.SheetContent;

import common.UnitValue;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.q_2;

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
        k_2 composable = (k_2) composerObject;
        switch (kind) {
            case 0:
                // Only this branch passes 49 to q_2.M; the other two pass 1. Keep each value with
                // its own helper.
                SheetContent.show(this.first, this.second, composable, q_2.M(49));
                return UnitValue.INSTANCE;
            case 1:
                ColorResolver.resolve(this.first, this.second, composable, q_2.M(1));
                return UnitValue.INSTANCE;
            default:
                AppHelpers.ConfirmDialog(this.first, this.second, composable, q_2.M(1));
                return UnitValue.INSTANCE;
        }
    }
}
