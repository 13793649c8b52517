package com.dordarix.vpn.ui.common;

import android.content.Context;

import java.util.List;

import app.support.AppHelpers;
import app.util.AppUtils;

/**
 * One callable for three screens. kind chooses the screen, and with it the runtime types content,
 * callback and extra must have; a mismatch throws ClassCastException in d.
 */
public final class ScreenContentLambda implements k8.e_2 {
    public final int kind;
    public final Object content;
    public final boolean flag;
    public final X7.b_2 callback;
    public final Object extra;
    public final int flags;

    public ScreenContentLambda(Object content, boolean flag, X7.b_2 callback, Object extra, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flag = flag;
        this.callback = callback;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object d(Object composerObj, Object changedObj) {
        // Kind 0 is the permissions handler and 1 the dark web monitor. Every other value shows
        // the installed apps list.
        switch (kind) {
            case 0: {
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerObj;
                ((Integer) changedObj).intValue();
                // The stored flags go on with the low bit forced on; for example, 6 becomes 7.
                int changed = androidx.compose.runtime.q_2.M(flags | 1);
                VpnPermissionsHandlerKt.VpnPermissionsHandler((Context) content, flag, (k8.a_2) callback, (k8.a_2) extra, composer, changed);
                return X7.h_2.a;
            }
            case 1: {
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerObj;
                ((Integer) changedObj).getClass();
                int changed = androidx.compose.runtime.q_2.M(flags | 1);
                k8.c_2 actionCallback =
                        (k8.c_2) callback;
                androidx.compose.ui.l_2 modifier =
                        (androidx.compose.ui.l_2) extra;
                AppHelpers.DarkWebMonitorScreen((monitor.MonitorState) content, flag, actionCallback, modifier, composer, changed);
                return X7.h_2.a;
            }
            default: {
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerObj;
                ((Integer) changedObj).getClass();
                int changed = androidx.compose.runtime.q_2.M(flags | 1);
                k8.c_2 actionCallback =
                        (k8.c_2) callback;
                androidx.compose.ui.l_2 modifier =
                        (androidx.compose.ui.l_2) extra;
                AppUtils.InstalledAppsList((List) content, flag, actionCallback, modifier, composer, changed);
                return X7.h_2.a;
            }
        }
    }
}
