/*
 * Empty marker interface; the contact-us base fragment casts its generated component to it.
 */
package com.dordarix.vpn.ui.features.profile.contactus;

public interface ContactUsEntryPoint {
}
