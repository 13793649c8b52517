/*
 * Creates five composable lambda objects once, at class initialisation, and shares them as
 * constants: two wrap the TopBarContent TITLE and BACK_ICON instances, and three wrap
 * SplitTunnelingListItems constants.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling;

/** Singletons of composable content lambdas used by the split tunneling screen. */
public abstract class SplitTunnelingComposables {
    /**
     * Each one pairs a fixed integer key with a tracked flag of false and a content object.
     * Because the fields are static, one instance serves every caller.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl TOP_BAR_TITLE_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(1035650326, false, TopBarContent.TITLE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl TOP_BAR_BACK_ICON_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(360799959, false, TopBarContent.BACK_ICON);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl CHOOSE_APPS_DESCRIPTION_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(-874585936, false, SplitTunnelingListItems.CHOOSE_APPS_DESCRIPTION);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl CONTENT_DESCRIPTION_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(-621631563, false, SplitTunnelingListItems.CONTENT_DESCRIPTION);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl BYPASSED_APPS_HEADER_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1939197381, false, SplitTunnelingListItems.BYPASSED_APPS_HEADER);
}
