/*
 * Marker type for the map screen's generated component; injectMembers casts the component to it.
 */
package com.dordarix.vpn.ui.features.map;

public interface MapComponent {
}
