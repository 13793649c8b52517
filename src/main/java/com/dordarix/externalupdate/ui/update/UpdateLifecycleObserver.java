package com.dordarix.externalupdate.ui.update;

import androidx.lifecycle.f_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.t_2;

import com.dordarix.vpn.ui.main.MainActivity;

import kotlinx.coroutines.x_2;

/**
 * Holds both the manager and the activity, so the resume callback can start the install work
 * against them.
 */
public final class UpdateLifecycleObserver implements f_2 {
    public final MainActivity activity;
    public final ExternalUpdateManager manager;

    public UpdateLifecycleObserver(ExternalUpdateManager externalUpdateManager, MainActivity mainActivity) {
        this.manager = externalUpdateManager;
        this.activity = mainActivity;
    }

    // Resume callback: continues a pending install once the activity is back in front.
    @Override // androidx.lifecycle.f_2
    public final void b(s_2 owner) {
        ExternalUpdateManager externalUpdateManager = this.manager;
        // Ordinary resumes do nothing; work starts only while pendingInstallSettings is set, and
        // the flag is checked again on every resume.
        if (externalUpdateManager.pendingInstallSettings) {
            MainActivity mainActivity = this.activity;
            x_2.x(t_2.f(mainActivity), null, null, new ExternalUpdateManager$registerLifecycleObserver$2$onResume$1(externalUpdateManager, mainActivity, null), 3);
        }
    }
}
