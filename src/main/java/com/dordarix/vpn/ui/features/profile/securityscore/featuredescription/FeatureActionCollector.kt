/*
 * Reacts to values from the fragment's flows, and kind picks the branch. Kind 0 treats each value
 * as a VpnConnect and starts VpnProfileControlActivity with a newly created profile's id. Any
 * other kind treats the value as a Boolean and opens the app's notification settings only when it
 * is false. The casts are unchecked, so a value of the wrong type for the kind throws
 * ClassCastException.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import android.content.Intent
import vpn.data.VpnConnect
import kotlinx.coroutines.flow.FlowCollector
import org.strongswan.android.ui.VpnProfileControlActivity

class FeatureActionCollector(
    private val fragment: SecurityFeatureDescriptionFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val connect = value as VpnConnect
                // A connect with an empty username starts nothing.
                if (connect.username.isNotEmpty()) {
                    val intent = Intent(fragment.requireContext(), VpnProfileControlActivity::class.java)
                    intent.action = "org.strongswan.android.action.START_PROFILE"
                    val viewModel = fragment.viewModel
                    // A null email is passed to createProfile as an empty string.
                    val selectedProfileId = viewModel.profileStore.getUserEmail() ?: ""
                    intent.putExtra(
                        "org.strongswan.android.VPN_PROFILE_ID",
                        viewModel.vpnManager.createProfile(connect, selectedProfileId).uuid.toString()
                    )
                    fragment.startActivity(intent)
                }
            }
            else -> {
                val enabled = value as Boolean
                if (!enabled) {
                    // Opens the system notification settings of this app
                    val context = fragment.requireContext()
                    val intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    // This is started from the fragment's context, not through
                    // fragment.startActivity like the VPN branch.
                    context.startActivity(intent)
                }
            }
        }
    }
}
