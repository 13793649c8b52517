/*
 * Carries the edited internet provider text as an issue-form action.
 */
package feedback

data class OnInternetProviderTextChange(val newValue: String) : SendIssueAction
