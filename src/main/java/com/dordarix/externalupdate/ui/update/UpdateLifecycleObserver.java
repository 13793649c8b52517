/*
 * Links an activity's lifecycle to an ExternalUpdateManager. On each resume it reads the manager's
 * pendingInstallSettings flag and, only when that flag is set, passes the manager and activity to
 * onResumeInstallCheck. When the flag is clear, resume does nothing. The flag must therefore be
 * set before the activity comes back to the front.
 */
package com.dordarix.externalupdate.ui.update;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.ComponentActivity;

public final class UpdateLifecycleObserver implements DefaultLifecycleObserver {
    public final ComponentActivity activity;
    /**
     * Shared with the rest of the update flow; its flag is read on every resume rather than cached
     * here.
     */
    public final ExternalUpdateManager manager;

    public UpdateLifecycleObserver(ExternalUpdateManager externalUpdateManager, ComponentActivity mainActivity) {
        this.manager = externalUpdateManager;
        this.activity = mainActivity;
    }

    // Resume callback: continues a pending install once the activity is back in front.
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
        ExternalUpdateManager externalUpdateManager = this.manager;
        if (externalUpdateManager.pendingInstallSettings) {
            ComponentActivity mainActivity = this.activity;
            OnResumeInstallCheckKt.onResumeInstallCheck(externalUpdateManager, mainActivity);
        }
    }
}
