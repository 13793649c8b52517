/*
 * Concrete subclass of BaseViewModel that declares no members of its own.
 */
package com.dordarix.vpn.ui.features.settings.killswitch;

import app.ui.map.BaseViewModel;

public final class KillSwitchViewModel extends BaseViewModel {
}
