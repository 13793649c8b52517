package app.profile.ui

/** The profile's security-score row was clicked: open the security score (action_profileFragment_to_securityScoreFragment). */
object OnSecurityScoreClicked : ResetUiStateEvent
