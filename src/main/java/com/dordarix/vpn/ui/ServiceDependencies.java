/*
 * Holds only the SwitchingProvider handed to its constructor, as module.
 */
package com.dordarix.vpn.ui;

public final class ServiceDependencies {
    public final SwitchingProvider module;

    public ServiceDependencies(SwitchingProvider switchingProvider) {
        this.module = switchingProvider;
    }
}
