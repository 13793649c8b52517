package feedback

/** A user action on the send-issue screen: a field edit or the submit. */
interface SendIssueAction
