/*
 * Empty interface; HiltInjectedFragment.inject casts the generated component to it before reading
 * the container.
 */
package com.dordarix.vpn.ui.features.appupdate;

public interface AppUpdateListener {
}
