/*
 * Carries the new country text typed into the issue form as an action.
 */
package feedback

data class OnCountryTextChange(val newValue: String) : SendIssueAction
