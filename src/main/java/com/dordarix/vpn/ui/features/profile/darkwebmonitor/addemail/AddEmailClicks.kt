package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail

/** The continue button of the add-email screen: validates the address and sends it. */
data object OnContinueClick : AddEmailEntryPoint

/** The back arrow and the cancel button of the add-email screen: closes it. */
data object OnCancelClick : AddEmailEntryPoint
