package com.dordarix.vpn.ui.features.profile.darkwebmonitor;

public abstract class DarkWebMonitorComposables {
  /**
   * The field names do not follow the bodies they hold. topBarLambda holds the screen title and
   * contentLambda the turn-off title. previewLambda holds the turn-off description, and two fields
   * hold DarkWebMonitorButtonLambda bodies.
   */
  public static final androidx.compose.runtime.internal.a_2 topBarLambda = new androidx.compose.runtime.internal.a_2(1114547828, DarkWebMonitorContent.topBarContent, false);
    public static final androidx.compose.runtime.internal.a_2 turnOffTitleLambda = new androidx.compose.runtime.internal.a_2(-341042669, DarkWebMonitorContent.turnOffTitleContent, false);
    public static final androidx.compose.runtime.internal.a_2 darkWebTitleLambda = new androidx.compose.runtime.internal.a_2(781915920, DarkWebMonitorButtonLambda.buttonContent, false);
    public static final androidx.compose.runtime.internal.a_2 turnOffDescriptionLambda = new androidx.compose.runtime.internal.a_2(731826399, DarkWebMonitorButtonLambda.textButtonContent, false);
    public static final androidx.compose.runtime.internal.a_2 contentLambda = new androidx.compose.runtime.internal.a_2(-434196956, DarkWebMonitorContent.darkWebTitleContent, false);
    public static final androidx.compose.runtime.internal.a_2 previewLambda = new androidx.compose.runtime.internal.a_2(531365861, DarkWebMonitorContent.turnOffDescriptionContent, false);
    }
