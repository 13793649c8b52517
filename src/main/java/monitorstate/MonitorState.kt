package monitorstate

/** What the dark web monitor screen shows: a spinner, or the monitored e-mails and the switch. */
sealed interface MonitorState {
    data object Loading : MonitorState

    data class MonitoredEmailsLoaded(
        val monitoredEmails: List<String>,
        val isDarkWebActive: Boolean,
    ) : MonitorState
}
