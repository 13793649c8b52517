/*
 * Zero-argument callback that asks the profile view model to navigate to the web view destination,
 * passing the privacy policy address in a bundle under the key UrlKey.
 */
package com.dordarix.vpn.ui.features.profile;

import app.ids.NavigationIds;

import kotlin.Pair;


public final class PrivacyPolicyLink implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final ProfileViewModel fragment;

    public PrivacyPolicyLink(ProfileViewModel viewModel, int i) {
        this.kind = i;
        this.fragment = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind build the same navigation request, so the value given to the
        // constructor does not change the outcome.
        switch (this.kind) {
            case 0:
                this.fragment.navigate(NavigationIds.action_profileFragment_to_baseWebViewFragment, androidx.core.os.BundleKt.bundleOf(new Pair<>("UrlKey", "https://www.vpn-provider.example/privacy-policy")));
                return kotlin.Unit.INSTANCE;
            default:
                this.fragment.navigate(NavigationIds.action_profileFragment_to_baseWebViewFragment, androidx.core.os.BundleKt.bundleOf(new Pair<>("UrlKey", "https://www.vpn-provider.example/privacy-policy")));
                return kotlin.Unit.INSTANCE;
        }
    }
}
