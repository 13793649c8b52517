package com.dordarix.vpn.ui.features.settings.splittunneling;

/** Singletons of composable content lambdas used by the split tunneling screen. */
public abstract class SplitTunnelingComposables {
    /**
     * Each entry pairs a fixed int with one shared TopBarContent or SplitTunnelingListItems
     * singleton. Every use therefore reuses the same content object.
     */
    public static final androidx.compose.runtime.internal.a_2 TOP_BAR_TITLE_LAMBDA = new androidx.compose.runtime.internal.a_2(1035650326, TopBarContent.TITLE, false);
    public static final androidx.compose.runtime.internal.a_2 TOP_BAR_BACK_ICON_LAMBDA = new androidx.compose.runtime.internal.a_2(360799959, TopBarContent.BACK_ICON, false);
    public static final androidx.compose.runtime.internal.a_2 CHOOSE_APPS_DESCRIPTION_LAMBDA = new androidx.compose.runtime.internal.a_2(-874585936, SplitTunnelingListItems.CHOOSE_APPS_DESCRIPTION, false);
    public static final androidx.compose.runtime.internal.a_2 CONTENT_DESCRIPTION_LAMBDA = new androidx.compose.runtime.internal.a_2(-621631563, SplitTunnelingListItems.CONTENT_DESCRIPTION, false);
    public static final androidx.compose.runtime.internal.a_2 BYPASSED_APPS_HEADER_LAMBDA = new androidx.compose.runtime.internal.a_2(-1939197381, SplitTunnelingListItems.BYPASSED_APPS_HEADER, false);
}
