package tracker

import com.dordarix.vpn.data.preferences.UserPreferencesManager
import expiration.Expired
import expiration.NotExpiring
import expiration.SubscriptionExpiration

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

    /** A reminder's Skip: one that is showing (expiring, not yet expired) is stored as skipped. */
    fun skipReminder(expiration: SubscriptionExpiration) {
        if (expiration !is NotExpiring && expiration !is Expired) updateSkippedValue(expiration.toValue())
    }

    /** Stores the session time limit the user confirmed on the map, in minutes (0: none). */
    fun setLimit(minutes: Int) {
        userPreferences.preferences.edit().putInt("TimeLimitMinutes", minutes).apply()
    }
}
