/*
 * Renders one app row of the excluded apps list: it reads the app's selected flag, keeps a toggle
 * handler built from the list state, the key and the app, and passes both to the shared toggle
 * row.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import pridanix.tv.ui.screens.splittunneling.AppToggleHandler;
import app.ui.state.AppInfo;
import util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One app row of the excluded apps list with its toggle.
 */
public final class ExcludedAppsListContent implements Function2<Object, Object, Object> {
    public final AppInfo appList;

    public final SnapshotStateList state;
    public final int key;

    public ExcludedAppsListContent(AppInfo appInfo, SnapshotStateList state, int key) {
        this.appList = appInfo;
        this.state = state;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composerImpl;
        boolean selected;
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Read on every recomposition outside the remembered block, so a changed selection
            // reaches the row without rebuilding the handler.
            selected = this.appList.isSelected();
            composerImpl = composer;
            composerImpl.startReplaceGroup(-1746271574);
            // Bitwise | rather than || so every changed() call runs and records its input; the
            // handler is rebuilt when any one of the three differs.
            boolean inputsChanged = composerImpl.changed(this.state) | composerImpl.changed(this.key) | composerImpl.changed(this.appList);
            Object remembered = composerImpl.rememberedValue();
            // Empty marks a first composition with no stored value, so the handler is created even
            // when no input changed.
            if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new AppToggleHandler(this.state, this.key, this.appList, 1);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 onToggle = (Function1)remembered;
            composerImpl.endReplaceGroup();
            AppUtils.AppToggleRow(this.appList, selected, onToggle, null, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
