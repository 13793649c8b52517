/*
 * Shows the account-deletion screen inside a fragment. Its Compose content reads the view model's
 * deletion flag and email as state and passes the view model's delete and back methods to
 * DeleteAccountScreen as callbacks.
 */
package com.dordarix.vpn.ui.features.profile.delete_account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class DeleteAccountFragment : HiltDeleteAccountFragment<DeleteAccountViewModel>() {

    override val viewModel: DeleteAccountViewModel by viewModels()

    @Composable
    override fun Content() {

        // Collection follows the fragment's lifecycle, so a change recomposes the screen only
        // while it is at least started.
        val deleteSucceeded by viewModel.deleteSucceeded.collectAsStateWithLifecycle()
        val email by viewModel.email.collectAsStateWithLifecycle()
        DeleteAccountScreen(
            deleteSucceeded = deleteSucceeded,
            deleteAction = viewModel::deleteAccount,
            backAction = viewModel::navigateBack,
            email = email,
            null
        )
    }
}
