/*
 * Wraps SendIssueBackIconContent in one shared static composable lambda that callers reuse.
 */
package com.dordarix.vpn.ui.features.profile.sendissue;

public abstract class SendIssueComposables {

  public static final androidx.compose.runtime.internal.ComposableLambda backIconLambda =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1684113618, false, SendIssueBackIconContent.INSTANCE);
}
