package com.dordarix.vpn.ui.features.profile.sendissue.mvi

import feedback.SendIssueAction

/**
 * "Prefer not to say" was chosen for the country: the typed country is cleared and not sent.
 */
object OnPreferNotToSayClicked : SendIssueAction
