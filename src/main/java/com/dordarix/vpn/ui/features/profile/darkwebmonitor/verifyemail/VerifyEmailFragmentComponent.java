/*
 * Empty type that inject casts the fragment's component to.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail;

public interface VerifyEmailFragmentComponent {}
