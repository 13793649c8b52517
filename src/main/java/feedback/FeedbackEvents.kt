package feedback

/** Sent by AlertsHistoryEventDispatcher kind 4; no handler has a branch for it. */
object FeedbackBackClicked : SendIssueAction

/** Sent by AlertsHistoryEventDispatcher kind 5; no handler has a branch for it. */
object SendIssueClicked : SendIssueAction
