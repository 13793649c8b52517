package vpnsettings

/**
 * The user event that the statistics screen's skip-reminder button sends (the merged event
 * dispatcher's kind 19); the statistics view model records the dismissed expiry reminder on it.
 */
object LogoutEvent
