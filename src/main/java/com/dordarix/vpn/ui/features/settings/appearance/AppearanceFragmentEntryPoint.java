/*
 * Empty marker type; AppearanceFragmentHiltBase.injectFields casts the generated component to it.
 */
package com.dordarix.vpn.ui.features.settings.appearance;

public interface AppearanceFragmentEntryPoint {
}
