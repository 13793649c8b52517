package com.google.android.material.tabs;

/**
 * Public bridge to Material's package-private TabLayout.TabView.getContentWidth() and
 * getContentHeight(), which the app's copy of TabIndicatorInterpolator (settings.SettingsHelper
 * .tabBounds) reads. It sits in Material's package (split package) so it can call them.
 */
public final class TabViewBounds {
    private TabViewBounds() {}

    public static int contentWidth(TabLayout.TabView tabView) {
        return tabView.getContentWidth();
    }

    public static int contentHeight(TabLayout.TabView tabView) {
        return tabView.getContentHeight();
    }
}
