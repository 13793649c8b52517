package com.dordarix.vpn.ui.main

import androidx.fragment.app.Fragment as H
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager as l0_2
import com.dordarix.vpn.ui.base.BaseComposeFragment

/**
 * Copies the flag reported by each [BaseComposeFragment] into the view model's
 * state when the fragment lifecycle callback fires.
 */
class FragmentCallbacks(
    private val activity: com.dordarix.vpn.ui.main.MainActivity,
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(
        fm: l0_2,
        fragment: H,
    ) {
        // Other fragments leave the flag as it was. Each compose fragment overwrites it with its
        // own value.
        if (fragment is BaseComposeFragment<*>) {
            activity.viewModel.mutableLoading.value = fragment.isRetryEnabled()
        }
    }
}
