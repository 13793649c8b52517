package pridanix.tv.ui.screens.settings

import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.collectUserEmail() {
    val email = connectionSettings.currentEmail().orEmpty()
    // An absent or null end date is stored as an empty string.
    val endDate = userPreferences.preferences.getString("EndSubscriptionDate", "").orEmpty()
    uiState3.update {
        it.copy(
            userEmail = email,
            isSubscribed = userPreferences.isSubscribed(),
            subscriptionEndDate = endDate,
        )
    }
}
