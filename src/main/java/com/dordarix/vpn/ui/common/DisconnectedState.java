/*
 * Holds one shared instance of this empty ConnectionStateBase subtype, so checks can compare
 * against INSTANCE.
 */
package com.dordarix.vpn.ui.common;

public final class DisconnectedState extends ConnectionStateBase {
    public static final DisconnectedState INSTANCE = new DisconnectedState();
}
