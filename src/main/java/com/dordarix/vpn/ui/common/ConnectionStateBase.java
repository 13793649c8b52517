/*
 * Empty abstract base, extended here by the ConnectingState and DisconnectedState singletons.
 */
package com.dordarix.vpn.ui.common;

public abstract class ConnectionStateBase {
}
