package com.dordarix.vpn.ui.features.statistics;

import app.ids.NavigationIds;
import app.ui.map.BaseViewModel;

import kotlin.Pair;

/**
 * Navigation from the statistics screen: terms of service (kind 0),
 * privacy policy (kind 1) and subscription (other kinds).
 */
public final class StatisticsNavigationAction implements k8.a_2 {
    public final int kind;
    public final StatisticsViewModel navController;

    public StatisticsNavigationAction(StatisticsViewModel statisticsViewModel, int kind) {
        this.kind = kind;
        this.navController = statisticsViewModel;
    }

    @Override
    public final Object a() {
        // Only kinds 0 and 1 open the web view. Every other kind, not just 2, goes to the
        // subscription screen.
        switch (this.kind) {
            case 0: {
                StatisticsViewModel statisticsViewModel = this.navController;
                // The page address travels under the "UrlKey" argument; the trailing 4 is passed
                // as is.
                BaseViewModel.navigate(statisticsViewModel, NavigationIds.action_statisticsFragment_to_baseWebViewFragment, R8.g_2.g(new Pair<String, String>("UrlKey", "https://www.vendor.example/terms-of-service")), 4);
                return X7.h_2.a;
            }
            case 1: {
                StatisticsViewModel statisticsViewModel = this.navController;
                BaseViewModel.navigate(statisticsViewModel, NavigationIds.action_statisticsFragment_to_baseWebViewFragment, R8.g_2.g(new Pair<String, String>("UrlKey", "https://www.vendor.example/privacy-policy")), 4);
                return X7.h_2.a;
            }
        }
        StatisticsViewModel statisticsViewModel = this.navController;
        // The subscription screen always opens with force_web_payments set to true.
        BaseViewModel.navigate(statisticsViewModel, NavigationIds.action_statisticsFragment_to_subscriptionFragment, R8.g_2.g(new Pair<String, Boolean>("force_web_payments", true)), 4);
        return X7.h_2.a;
    }
}
