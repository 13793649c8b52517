package vpnsettings

/**
 * The user event that the statistics screen's renew-subscription button sends (the merged event
 * dispatcher's kind 18); the statistics view model opens the subscription screen on it.
 */
object ServerEvent
