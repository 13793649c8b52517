package com.dordarix.vpn.ui.features.appupdate;

import app.ui.map.o_2;

/**
 * Adds no members. All behavior comes from o_2.
 */
public final class AppUpdateViewModel extends o_2 {
}
