/*
 * Declares an empty interface; HiltAddEmailFragment casts its generated component to this type.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail;

public interface AddEmailFragmentInjector {
}
