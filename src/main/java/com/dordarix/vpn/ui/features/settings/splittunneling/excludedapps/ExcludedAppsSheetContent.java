/*
 * Builds the excluded apps top bar in two layers chosen by kind. Kind 0 is a back icon button
 * whose click passes the shared list state to the callback. Any other kind lays out the top bar
 * with the shared title and a navigation slot that wraps a new kind 0 instance with the same
 * callback and state, so the inner instance is always kind 0.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.dordarix.vpn.ui.features.settings.SettingsComposeCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Back button (kind 0) and top bar (other kinds) of the excluded apps screen.
 */
public final class ExcludedAppsSheetContent implements Function2<Object, Object, Object> {
    public final int kind;
    public final Function1 callback;

    public final SnapshotStateList state;

    public ExcludedAppsSheetContent(Function1 callback, SnapshotStateList state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composerImpl;
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    composerImpl = composer;
                    composerImpl.startReplaceGroup(-1633490746);
                    // The click lambda captures callback and state, so it is rebuilt only on first
                    // composition or when either object changes; otherwise IconButton gets the
                    // same Function0.
                    boolean inputsChanged = composerImpl.changed(this.callback) | composerImpl.changed(this.state);
                    Object remembered = composerImpl.rememberedValue();
                    if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                        // On click the callback receives the whole state list, not a single item.
                        remembered = (Function0) () -> {
                            this.callback.invoke(this.state);
                            return Unit.INSTANCE;
                        };
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0)remembered;
                    composerImpl.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, (kotlin.jvm.functions.Function2) ExcludedAppsComposables.backButtonContent, composer, 1572864, 62);
                }
                return Unit.INSTANCE;
            }
        }
        Composer composerImpl;
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The kind 0 body goes through rememberComposableLambda under a fixed key, so the
            // navigation slot keeps one lambda object across recompositions.
            SettingsComposeCalls.topAppBar(ExcludedAppsComposables.titleBarContent, null, ComposableLambdaKt.rememberComposableLambda(-1219410218, true, new ExcludedAppsSheetContent(this.callback, this.state, 0), composer, 54), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
