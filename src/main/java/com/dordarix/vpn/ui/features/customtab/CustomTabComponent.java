/*
 * Marker type for the custom-tab screen's generated component; injectMembers casts the component
 * to it.
 */
package com.dordarix.vpn.ui.features.customtab;

public interface CustomTabComponent {
}
