/*
 * Fills the account part of the UI state with the email, the subscription status and the stored
 * subscription end date.
 */
package pridanix.tv.ui.screens.settings

import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.collectUserEmail() {
    val email = connectionSettings.getUserEmail().orEmpty()
    // If no end date is stored, the value is an empty string, not null.
    val endDate = userPreferencesManager.preferences.getString("EndSubscriptionDate", "").orEmpty()
    mutableUiState.update {
        it.copy(
            userEmail = email,
            isUserSubscribed = userPreferencesManager.isSubscribed(),
            subscriptionEndDate = endDate,
        )
    }
}
