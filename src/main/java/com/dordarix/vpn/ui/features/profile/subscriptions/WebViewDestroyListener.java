/*
 * Destroys the given WebView when its dialog is dismissed; the WebView must not be used
 * afterwards.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions;

import android.content.DialogInterface;
import android.webkit.WebView;

public final class WebViewDestroyListener implements DialogInterface.OnDismissListener {

  public final WebView webView;

  public WebViewDestroyListener(WebView webView) {
    this.webView = webView;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    this.webView.destroy();
  }
}
