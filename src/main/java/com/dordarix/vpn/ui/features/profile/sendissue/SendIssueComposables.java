package com.dordarix.vpn.ui.features.profile.sendissue;

public abstract class SendIssueComposables {

  /**
   * One shared wrapper around the back icon content, built when this class loads; it holds no
   * per-call state.
   */
  public static final androidx.compose.runtime.internal.a_2 backIconLambda =
      new androidx.compose.runtime.internal.a_2(1684113618,
          SendIssueBackIconContent.INSTANCE, false);
}
