package feedback

/** The send-app-logs switch of the issue form moved to [value]. */
data class ToggleEnabledEvent(val value: Boolean) : SendIssueAction
