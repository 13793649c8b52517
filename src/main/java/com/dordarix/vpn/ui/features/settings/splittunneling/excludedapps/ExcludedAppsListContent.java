package com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps;

import androidx.compose.runtime.j;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.snapshots.p_2;

import pridanix.tv.ui.screens.splittunneling.AppToggleHandler;
import app.ui.state.AppInfo;
import util.AppUtils;

/**
 * One app row of the excluded apps list with its toggle.
 */
public final class ExcludedAppsListContent implements k8.e_2 {
    public final AppInfo appList;

    public final p_2 state;
    public final int key;

    public ExcludedAppsListContent(AppInfo appInfo, p_2 state, int key) {
        this.appList = appInfo;
        this.state = state;
        this.key = key;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p_2 composerImpl;
        boolean selected;
        k_2 composer = (k_2)composerArg;
        int changed = ((Number)changedArg).intValue();
        if ((changed & 3) == 2 && (composerImpl = (androidx.compose.runtime.p_2)composer).E()) {
            composerImpl.V();
        } else {
            // selected is read on every run of the body and passed to the row as the current
            // toggle value.
            selected = this.appList.isSelected;
            composerImpl = (androidx.compose.runtime.p_2)composer;
            composerImpl.b0(-1746271574);
            // | checks all three inputs every time. The toggle handler is rebuilt whenever state,
            // key or the app entry changes, so it never keeps an older key or entry.
            boolean inputsChanged = composerImpl.f(this.state) | composerImpl.d(this.key) | composerImpl.f(this.appList);
            Object remembered = composerImpl.P();
            if (inputsChanged || remembered == j.a) {
                remembered = new AppToggleHandler(this.state, this.key, this.appList, 1);
                composerImpl.m0(remembered);
            }
            k8.c_2 onToggle = (k8.c_2)remembered;
            composerImpl.p(false);
            AppUtils.AppToggleRow(0, this.appList, composerImpl, null, onToggle, selected);
        }
        return X7.h_2.a;
    }
}
