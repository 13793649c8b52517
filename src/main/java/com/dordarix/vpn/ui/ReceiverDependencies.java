/*
 * Stores the SwitchingProvider passed in as module and has no other members.
 */
package com.dordarix.vpn.ui;

public final class ReceiverDependencies {
    public final SwitchingProvider module;

    public ReceiverDependencies(SwitchingProvider switchingProvider) {
        this.module = switchingProvider;
    }
}
