/*
 * Marker type with no members; BaseProfileFragment casts its generated component to it before
 * reading the ScreenComponent container.
 */
package com.dordarix.vpn.ui.features.profile;

public interface ProfileInjectable {}
