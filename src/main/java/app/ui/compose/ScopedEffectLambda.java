/*
 * Fits a two-callback composable into the ComposableFunction shape by casting both stored actions
 * to Kotlin Function0 and calling the helper that kind selects.
 */
package app.ui.compose;

import com.dordarix.vpn.ui.features.appupdate.AppUpdateContentKt;

import app.support.AppHelpers;

import app.util4.AppUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.ActionFunction;
import functions.ComposableFunction;

/**
 * kind picks which helper receives both actions. 0 goes to AppUtils' confirm dialog, 1 goes to
 * the app-update screen, and any other value goes to AppHelpers' confirm dialog.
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

    /**
     * changedObject is not read, so every call composes its helper with no skip check. Kind 0
     * passes updateChangedFlags(49), the other kinds updateChangedFlags(1). Both actions must be
     * no-argument Kotlin functions or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composable = (Composer) composerObject;
        switch (kind) {
            case 0:
                AppUtils.Companion.ConfirmDialog((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, composable, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 1:
                AppUpdateContentKt.AppUpdateCallbacks((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, composable, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                AppHelpers.ConfirmDialog((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, composable, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
