/*
 * Two choices of home-screen button: logging in or signing up.
 */
package pridanix.tv.ui.screens.home.model

enum class HomeScreenButtonType {
    LOG_IN,
    SIGN_UP
}
