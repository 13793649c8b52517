/*
 * Keeps the SwitchingProvider given to its constructor as module; no other members.
 */
package com.dordarix.vpn.ui;

public final class FragmentDependencies {
    public final SwitchingProvider module;

    public FragmentDependencies(SwitchingProvider switchingProvider) {
        this.module = switchingProvider;
    }
}
