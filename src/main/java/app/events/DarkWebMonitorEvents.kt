package app.events

/** The taps of the dark web monitor screen that carry no value (see DarkWebMonitorActions). */
sealed interface DarkWebMonitorEvent

/** The top bar's back arrow. */
data object BackClicked : DarkWebMonitorEvent

/** The monitor switch. */
data object ToggleClicked : DarkWebMonitorEvent

/** "Turn off" in the confirm dialog. */
data object ConfirmClicked : DarkWebMonitorEvent

/** The scan (add e-mail) button. */
data object ScanClicked : DarkWebMonitorEvent

/** "Cancel" in the confirm dialog, or the dialog dismissed. */
data object DismissClicked : DarkWebMonitorEvent

/** A monitored address tapped in the list; opens its alerts. */
data class EmailClicked(val email: String) : DarkWebMonitorEvent
