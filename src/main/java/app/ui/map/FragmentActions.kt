/*
 * Maps an index to a screen action. Indices 0 to 6 first reset the view model's UI state; 2 then
 * navigates to the subscription screen, and 5 opens the system notification settings for this app.
 * Any other index calls finishAffinity without resetting, closing this activity and those below it
 * that share its affinity.
 */
package app.ui.map

import android.content.Intent
import android.provider.Settings
import com.dordarix.vpn.ui.base.BaseComposeFragment
import app.ids.NavigationIds
import functions.ActionFunction

class FragmentActions(
    val fragment: BaseComposeFragment<*>,
    val index: Int,
) : ActionFunction {
    override fun invoke() {
        when (index) {
            0 -> fragment.viewModel.resetState()
            1 -> fragment.viewModel.resetState()
            2 -> {
                fragment.viewModel.resetState()
                fragment.viewModel.navigate(NavigationIds.action_map_fragment_to_subscriptionFragment)
            }

            3 -> fragment.viewModel.resetState()
            4 -> fragment.viewModel.resetState()
            5 -> {
                fragment.viewModel.resetState()
                // requireContext throws IllegalStateException if the fragment is not attached.
                val context = this.fragment.requireContext()
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                context.startActivity(intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName))
            }

            6 -> fragment.viewModel.resetState()
            else -> this.fragment.requireActivity().finishAffinity()
        }
    }
}
