/*
 * Back-press callback that handles one back press by disabling itself, so later presses pass on to
 * other callbacks or to the default handling.
 */
package com.dordarix.vpn.ui.features.appupdate;

import androidx.activity.OnBackPressedCallback;

public final class AppUpdateBackCallback extends OnBackPressedCallback {
    @Override
    public final void handleOnBackPressed() {
        setEnabled(false);
    }

    public AppUpdateBackCallback(boolean enabled) {
        super(enabled);
    }
}
