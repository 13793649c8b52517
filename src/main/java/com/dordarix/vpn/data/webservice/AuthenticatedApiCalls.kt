/*
 * Maps authenticated backend calls to their paths relative to the base URL. Segments in braces are
 * placeholders.
 */
package com.dordarix.vpn.data.webservice

import androidx.annotation.Keep

@Keep
enum class AuthenticatedApiCalls(val endpoint: String) {
    RefreshToken("/v1/refresh"),
    ConnectCredentials("/v1/connect"),
    Logout("/v1/logout"),
    SoftwareFeedback("/v1/software-feedback"),
    GetStatistics("/v1/statistics"),
    IssueReports("/v1/issue-reports"),
    FeatureSuggestions("/v1/feature-suggestions"),
    GetMyState("/v1/state"),
    GetDarkWebEmails("/v1/dark-web/emails"),
    /**
     * This path is the same as GetDarkWebEmails, so matching on endpoint alone cannot tell the two
     * calls apart.
     */
    AddEmailToMonitor("/v1/dark-web/emails"),
    DeleteMonitoredEmail("/v1/dark-web/emails/{monitorId}"),
    PrivateLinks("/v1/private-links/{type}"),
    DeleteAccount("/v1/account/delete-request"),
    RegisterFirebaseToken("/v1/push-notifications")
}
