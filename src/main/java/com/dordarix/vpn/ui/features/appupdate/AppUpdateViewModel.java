package com.dordarix.vpn.ui.features.appupdate;

import app.ui.map.BaseViewModel;

/**
 * Adds no members. All behavior comes from BaseViewModel.
 */
public final class AppUpdateViewModel extends BaseViewModel {
}
