/*
 * Empty marker interface; it declares no members and adds no behavior.
 */
package com.dordarix.vpn.ui.features.settings.appearance;

public interface AppearanceScreenEntryPoint {
}
