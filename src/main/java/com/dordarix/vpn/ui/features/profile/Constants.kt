package com.dordarix.vpn.ui.features.profile

/**
 * Fixed web addresses the profile screen opens.
 */
object Constants {
    object Profile {
        /** Help center for users who are not signed in. */
        const val PUBLIC_HELP_CENTER_URL = "https://www.vendor.example/help-center"

        /** The same page PrivacyPolicyLink opens. */
        const val PRIVACY_URL = "https://www.vpn-provider.example/privacy-policy"
    }
}
