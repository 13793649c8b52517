/*
 * A WebViewClient with no overrides, set on popup WebViews.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions;

import android.webkit.WebViewClient;

public final class PopupWebViewClient extends WebViewClient {}
