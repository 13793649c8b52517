package limitutil

import mapsupport.CustomLimit
import mapsupport.MinutesLimit
import mapsupport.NoLimit
import mapsupport.TimeLimit

/** The limit in minutes; 0 for no limit. */
fun TimeLimit.toMinutes(): Int = when (this) {
    is MinutesLimit -> minutes
    is CustomLimit -> minutes
    NoLimit -> 0
}
