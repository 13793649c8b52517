/*
 * Carries the edited issue description text as an issue-form action.
 */
package feedback

data class OnIssueTextChange(val newValue: String) : SendIssueAction
