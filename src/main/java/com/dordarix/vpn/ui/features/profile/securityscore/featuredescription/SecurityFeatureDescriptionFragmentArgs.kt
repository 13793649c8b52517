package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dordarix.vpn.domain.model.SecurityScoreName

/**
 * The arguments of the securityFeatureDescriptionFragment destination: the feature to describe.
 * SecurityScoreFragment passes the feature's name as a String under "SecurityScoreName"; it is
 * matched ignoring case, and a missing or unknown name gives CONNECT_TO_VPN (as the fragment's
 * lazy lookup in AlertsSupplier variant 1 does). The enum under navigation.xml's
 * "securityScoreName" argument is accepted too.
 */
data class SecurityFeatureDescriptionFragmentArgs(
    val securityScoreName: SecurityScoreName,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString(KEY, securityScoreName.name) }

    companion object {
        private const val KEY = "SecurityScoreName"

        @JvmStatic
        fun fromBundle(bundle: Bundle): SecurityFeatureDescriptionFragmentArgs {
            bundle.classLoader = SecurityFeatureDescriptionFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val declared = bundle.get("securityScoreName") as? SecurityScoreName
            val name = bundle.getString(KEY, "")
            return SecurityFeatureDescriptionFragmentArgs(
                declared
                    ?: SecurityScoreName.entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
                    ?: SecurityScoreName.CONNECT_TO_VPN,
            )
        }
    }
}
