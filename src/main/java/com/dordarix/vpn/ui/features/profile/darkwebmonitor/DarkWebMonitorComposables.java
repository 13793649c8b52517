/*
 * Shared composable lambdas for the dark web monitor screen. Each one wraps a content instance and
 * is created once at class load.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor;

public abstract class DarkWebMonitorComposables {
  /**
   * Draws the semibold dark web monitor title, because topBarContent has id 2.
   */
  public static final androidx.compose.runtime.internal.ComposableLambda topBarLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1114547828, false, DarkWebMonitorContent.topBarContent);
    /**
     * Draws the back-arrow icon, because turnOffTitleContent has id 0.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda turnOffTitleLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-341042669, false, DarkWebMonitorContent.turnOffTitleContent);
    public static final androidx.compose.runtime.internal.ComposableLambda darkWebTitleLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(781915920, false, DarkWebMonitorButtonLambda.buttonContent);
    public static final androidx.compose.runtime.internal.ComposableLambda turnOffDescriptionLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(731826399, false, DarkWebMonitorButtonLambda.textButtonContent);
    /**
     * Draws the turn-off title text, because darkWebTitleContent has id 1.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-434196956, false, DarkWebMonitorContent.darkWebTitleContent);
    /**
     * Draws the turn-off description, because turnOffDescriptionContent, with id 3, takes the
     * default branch.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda previewLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(531365861, false, DarkWebMonitorContent.turnOffDescriptionContent);
    }
