/*
 * Wraps one of three composable screens as a Compose Function2, so the screen can be re-run with a
 * Composer and a change value. The kind field picks the screen, and invoke casts the untyped
 * content, callback and extra fields to that screen's parameter types.
 */
package com.dordarix.vpn.ui.common;

import android.content.Context;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.support.AppHelpers;
import ui.InstalledAppsListKt;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Chooses the branch in invoke: 0 and 1 pick fixed screens, and any other value falls to the
     * installed-apps list.
     */
    public final int kind;
    public final Object content;
    public final boolean flag;
    public final kotlin.Function callback;
    public final Object extra;
    public final int flags;

    public ScreenContentLambda(Object content, boolean flag, kotlin.Function callback, Object extra, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flag = flag;
        this.callback = callback;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each branch casts content, callback and extra differently, so a kind paired with objects
        // of the wrong types throws ClassCastException when invoke runs, not at construction.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The Integer argument is only unboxed, which throws on null. The stored flags,
                // with bit 0 set, go through updateChangedFlags instead.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                VpnPermissionsHandlerKtKt.VpnPermissionsHandler((Context) content, flag, (kotlin.jvm.functions.Function0) callback, (kotlin.jvm.functions.Function0) extra, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            // For kind 1, content must be a MonitorState, callback a Function1 and extra a
            // Modifier.
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                kotlin.jvm.functions.Function1 actionCallback =
                        (kotlin.jvm.functions.Function1) callback;
                Modifier modifier =
                        (Modifier) extra;
                AppHelpers.DarkWebMonitorScreen((monitorstate.MonitorState) content, flag, actionCallback, modifier, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 lands here, with content cast to a List.
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                kotlin.jvm.functions.Function1 actionCallback =
                        (kotlin.jvm.functions.Function1) callback;
                Modifier modifier =
                        (Modifier) extra;
                InstalledAppsListKt.InstalledAppsList((List) content, flag, actionCallback, modifier, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
