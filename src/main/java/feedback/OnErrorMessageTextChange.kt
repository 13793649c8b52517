/*
 * Carries the edited error message text as an issue-form action.
 */
package feedback

data class OnErrorMessageTextChange(val newValue: String) : SendIssueAction
