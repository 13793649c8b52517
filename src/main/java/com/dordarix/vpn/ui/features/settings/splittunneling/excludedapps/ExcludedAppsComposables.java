/*
 * Wraps the two shared bar content instances in composable lambda objects with fixed keys and
 * tracking off, so both are made once and reused by every top bar that ExcludedAppsSheetContent
 * builds.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps;

/**
 * Composable lambdas for the top bar title and back icon.
 */
public abstract class ExcludedAppsComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleBarContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1162544872, false, ExcludedAppsBarContent.titleBar);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl backButtonContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-864313319, false, ExcludedAppsBarContent.backButton);
}
