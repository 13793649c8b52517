/*
 * Holds the SwitchingProvider passed to its constructor as module, nothing else.
 */
package com.dordarix.vpn.ui;

public final class ActivityDependencies {
    public final SwitchingProvider module;

    public ActivityDependencies(SwitchingProvider switchingProvider) {
        this.module = switchingProvider;
    }
}
