/*
 * Empty marker type that injectFragment casts the Hilt component to.
 */
package com.dordarix.vpn.ui.features.profile.securityscore;

public interface SecurityScoreComponent {
}
