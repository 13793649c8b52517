package com.dordarix.vpn.ui.features.profile.reportproblem

import androidx.compose.runtime.Composable
import app.ids.StringIds2
import com.dordarix.vpn.domain.model.user.ShortcutName
import com.dordarix.vpn.ui.features.profile.contactus.ContactUsScreen

/**
 * Report-a-problem page: the list of issue types (the same row list as the contact-us hub, under
 * the "report an issue" title); a tap passes the issue's ShortcutName on.
 */
@Composable
fun ReportIssueScreen(
    onShortcutItemClicked: (ShortcutName) -> Unit,
    onBackButtonClicked: () -> Unit,
    shortcutItems: List<*>
) {
    ContactUsScreen(
        shortcuts = shortcutItems,
        onBackPressed = onBackButtonClicked,
        onShortcutClicked = onShortcutItemClicked,
        title = StringIds2.report_an_issue
    )
}
