/*
 * Bundles a user's profile data; ActionDispatcher kind 4 shares referralLink and kind 26 copies
 * email, each using an empty string when the object is null.
 */
package profile.model

data class UserInformation(
   val email: String,
   val shortcuts: List<Shortcut>,
   val isDarkWebMonitorEnabled: Boolean,
   val protectionScore: Int,
   val isUserSubscribed: Boolean,
   val isRegistered: Boolean,
   val endSubscriptionDate: String,
   val referralLink: String,
   val weeklyTimeConnected: String
)
