/*
 * Holds the issue form's values and flags: typed texts, selected options, the country choices, the
 * user's email (which may be null) and whether sending succeeded.
 */
package feedback

data class SendIssueState(
    val isFeedbackSentSuccessfully: Boolean,
    val userEmail: String?,
    val issueText: String,
    val errorMessageText: String,
    val isDescribeIssueError: Boolean,
    val internetProviderText: String,
    val countryText: String,
    val isPreferNotToSaySelected: Boolean,
    val availableCountries: List<String>,
    val isSendLogs: Boolean,
)
