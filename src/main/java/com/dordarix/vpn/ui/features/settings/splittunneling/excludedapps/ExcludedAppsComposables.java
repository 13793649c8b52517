package com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps;

/**
 * Composable lambdas for the top bar title and back icon.
 */
public abstract class ExcludedAppsComposables {
    /**
     * Both lambdas are built once at class load around the shared bar instances, so every use gets
     * the same lambda object.
     */
    public static final androidx.compose.runtime.internal.a_2 titleBarContent = new androidx.compose.runtime.internal.a_2(-1162544872, ExcludedAppsBarContent.titleBar, false);
    public static final androidx.compose.runtime.internal.a_2 backButtonContent = new androidx.compose.runtime.internal.a_2(-864313319, ExcludedAppsBarContent.backButton, false);
}
