/*
 * Performs one of three navigations from the statistics screen through the view model, chosen by
 * kind. Kinds 0 and 1 open the web view screen with a page address under UrlKey, and every other
 * kind opens the subscription screen with force_web_payments set to true.
 */
package com.dordarix.vpn.ui.features.statistics;

import app.ids.NavigationIds;
import app.ui.map.BaseViewModel;

import androidx.core.os.BundleKt;

import functions.ActionFunction;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Navigation from the statistics screen: terms of service (kind 0),
 * privacy policy (kind 1) and subscription (other kinds).
 */
public final class StatisticsNavigationAction implements ActionFunction {
    public final int kind;
    /**
     * Holds the statistics view model; every branch navigates through its navigate method.
     */
    public final StatisticsViewModel navController;

    public StatisticsNavigationAction(StatisticsViewModel statisticsViewModel, int kind) {
        this.kind = kind;
        this.navController = statisticsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                StatisticsViewModel statisticsViewModel = this.navController;
                statisticsViewModel.navigate(NavigationIds.action_statisticsFragment_to_baseWebViewFragment, BundleKt.bundleOf(new Pair<String, String>("UrlKey", "https://www.vendor.example/terms-of-service")));
                return Unit.INSTANCE;
            }
            case 1: {
                StatisticsViewModel statisticsViewModel = this.navController;
                statisticsViewModel.navigate(NavigationIds.action_statisticsFragment_to_baseWebViewFragment, BundleKt.bundleOf(new Pair<String, String>("UrlKey", "https://www.vendor.example/privacy-policy")));
                return Unit.INSTANCE;
            }
        }
        // Reached for any kind but 0 or 1, so a kind of 2 or -1 both land on the subscription
        // screen.
        StatisticsViewModel statisticsViewModel = this.navController;
        statisticsViewModel.navigate(NavigationIds.action_statisticsFragment_to_subscriptionFragment, BundleKt.bundleOf(new Pair<String, Boolean>("force_web_payments", true)));
        return Unit.INSTANCE;
    }
}
