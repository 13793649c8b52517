package tracker

import com.dordarix.vpn.data.preferences.UserPreferencesManager

/**
 * The subscription-expiry reminder's stored "skipped" value (the reminder the user dismissed), read
 * and written in the user preferences for the settings, profile and statistics screens.
 */
class VpnTimeTracker(@JvmField val userPreferences: UserPreferencesManager) {
    /** The same preferences, for the callers that read them under this name. */
    val preferences: UserPreferencesManager
        get() = userPreferences

    /** Stores the skipped reminder value (Int.MIN_VALUE: none skipped). */
    fun updateSkippedValue(value: Int) {
        userPreferences.preferences.edit().putInt("SkippedSubscriptionExpirationValue", value).apply()
    }

    /** Stores the session time limit the user confirmed on the map, in minutes (0: none). */
    fun setLimit(minutes: Int) {
        userPreferences.preferences.edit().putInt("TimeLimitMinutes", minutes).apply()
    }
}
