package com.dordarix.vpn.ui.features.profile.sendissue.mvi

import feedback.SendIssueAction

/**
 * The back arrow of the send-issue screen was pressed: after a sent report the screen goes to the
 * profile, otherwise it just goes back.
 */
object OnBackClicked : SendIssueAction
