/*
 * Event carrying a new email value, typed as an AddEmailEntryPoint.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail

data class OnEmailChanged(val email:String) : AddEmailEntryPoint
