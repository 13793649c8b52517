package com.dordarix.vpn.ui.features.appupdate;

import app.activity.v_2;

public final class AppUpdateBackCallback extends v_2 {
    @Override
    public final void b() {
        f(false);
    }

    public AppUpdateBackCallback(boolean enabled) {
        super(enabled);
    }
}
