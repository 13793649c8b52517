package com.dordarix.vpn.ui.features.profile;

import app.ids.NavigationIds;

import kotlin.Pair;

import app.ui.map.BaseViewModel;

/**
 * Both kind values do the same thing: open the web view destination with an address under the key
 * UrlKey.
 */
public final class PrivacyPolicyLink implements k8.a_2 {

    public final int kind;
    public final ProfileViewModel fragment;

    public PrivacyPolicyLink(ProfileViewModel viewModel, int i) {
        this.kind = i;
        this.fragment = viewModel;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // The trailing 4 is passed to navigate as is, in both branches.
                BaseViewModel.navigate(this.fragment, NavigationIds.action_profileFragment_to_baseWebViewFragment, R8.g_2.g(new Pair<>("UrlKey", "https://www.vpn-provider.example/privacy-policy")), 4);
                return X7.h_2.a;
            default:
                BaseViewModel.navigate(this.fragment, NavigationIds.action_profileFragment_to_baseWebViewFragment, R8.g_2.g(new Pair<>("UrlKey", "https://www.vpn-provider.example/privacy-policy")), 4);
                return X7.h_2.a;
        }
    }
}
