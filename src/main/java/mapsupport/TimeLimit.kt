package mapsupport

/** A session time limit the user picks on the map screen. */
sealed interface TimeLimit

/** A fixed limit of [minutes]. */
data class MinutesLimit(val minutes: Int) : TimeLimit

/** A limit of [minutes] the user typed in. */
data class CustomLimit(val minutes: Int) : TimeLimit

/** No limit. */
object NoLimit : TimeLimit
