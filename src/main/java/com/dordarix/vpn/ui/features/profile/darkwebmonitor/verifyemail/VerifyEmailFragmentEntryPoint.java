/*
 * Declares an empty interface with no methods or constants.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail;

public interface VerifyEmailFragmentEntryPoint {}
