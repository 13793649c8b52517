/*
 * Shows the contact screen by collecting the view model's shortcut list and handing it to
 * ContactUsScreen. Back presses go to navigateBack, and shortcut clicks become navigation actions
 * on the same view model.
 */
package com.dordarix.vpn.ui.features.profile.contactus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ids.NavigationIds
import com.dordarix.vpn.domain.model.user.ShortcutName
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactUsFragment : ContactUsBaseFragment<ContactUsViewModel>() {
    override val viewModel: ContactUsViewModel by viewModels()

    @Composable
    override fun Content() {
        // Collection follows the view lifecycle, so the list only updates while the fragment is at
        // least started.
        val shortcuts by viewModel.shortcutsFlow.collectAsStateWithLifecycle()
        // The click handler is kept by remember keyed on viewModel, so the same lambda is reused
        // across recompositions until the view model instance changes.
        ContactUsScreen(
            shortcuts = shortcuts as List<*>,
            onBackPressed = viewModel::navigateBack,
            onShortcutClicked = remember(viewModel) {
                { shortcutName: ShortcutName ->
                    when (shortcutName) {
                        // Only these three shortcut names navigate. Any other ShortcutName falls
                        // to the else branch and does nothing.
                        ShortcutName.SUGGEST_A_FEATURE -> viewModel.navigate(NavigationIds.action_contactUsFragment_to_suggestFeatureFragment)
                        ShortcutName.REPORT_AN_ISSUE -> viewModel.navigate(NavigationIds.action_contactUsFragment_to_reportIssueFragment)
                        ShortcutName.DELETE_MY_ACCOUNT -> viewModel.navigate(NavigationIds.action_contactUsFragment_to_deleteAccountFragment)
                        else -> Unit
                    }
                }
            },
        )
    }
}
