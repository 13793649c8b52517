/*
 * Hosts the app update screen. Screen changes fade in and out, back presses are intercepted by a
 * callback tied to the fragment's lifecycle, and the Compose content receives the update and
 * exit-dialog extensions as callbacks.
 */
package com.dordarix.vpn.ui.features.appupdate

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import com.dordarix.vpn.ui.features.appupdate.AppUpdateCallbacks

/**
 * App update screen.
 */
@AndroidEntryPoint
class AppUpdateFragment : HiltInjectedFragment<AppUpdateViewModel>() {

    override val viewModel: AppUpdateViewModel by viewModels()

    override fun isRetryEnabled(): Boolean = false

    /**
     * The transit and nextAnim arguments are ignored, so the platform fade replaces any animation
     * set on the fragment transaction.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? =
        if (enter) AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in)
        else AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Intercepts back presses while this screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(this, AppUpdateBackCallback(true))
    }

    @Composable
    override fun Content() {
        // Bound references keep this fragment as the receiver, so the extensions can reach its
        // activity and view model.
        AppUpdateCallbacks(
            updateApp = this::updateApp,
            exitDialog = this::exitDialog,
        )
    }
}
