/*
 * An empty marker interface with no members, which AppContainer implements.
 */
package com.dordarix.vpn.ui;

public interface ComponentMarker {
}
