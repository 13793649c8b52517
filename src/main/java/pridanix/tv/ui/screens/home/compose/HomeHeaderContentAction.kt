/*
 * Picks which header button gets focus from three flags. It is a suspend function object that
 * ignores its CoroutineScope argument and requests focus synchronously.
 */
package pridanix.tv.ui.screens.home.compose

import androidx.compose.ui.focus.FocusRequester
import pridanix.tv.ui.screens.home.model.HomeScreenButtonType
import kotlinx.coroutines.CoroutineScope

// Moves the initial focus to the log-in or sign-up button once registration data is known.
internal class HomeHeaderContentAction(
    val isRegistrationDataLoaded: Boolean,
    val isSmartConnect: Boolean,
    val homeScreenButtonType: HomeScreenButtonType,
    val loginFocusRequester: FocusRequester,
    val isRegistered: Boolean,
    val signUpFocusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when {
            // When registration data is not loaded or isSmartConnect is false, no branch matches
            // and focus is left untouched.
            isRegistrationDataLoaded && isSmartConnect -> when (homeScreenButtonType) {
                HomeScreenButtonType.LOG_IN -> loginFocusRequester.requestFocus()
                HomeScreenButtonType.SIGN_UP -> {
                    // On the sign-up layout, a registered user is still sent to the log-in button.
                    if (isRegistered) loginFocusRequester.requestFocus()
                    else signUpFocusRequester.requestFocus()
                }
            }
        }
	}
}
