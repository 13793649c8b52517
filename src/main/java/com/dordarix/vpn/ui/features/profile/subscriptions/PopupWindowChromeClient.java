/*
 * Handles window-open requests from a WebView. It builds a popup WebView inside an AlertDialog,
 * stores the dialog in a Compose MutableState, and passes the new WebView back to the caller
 * through the WebViewTransport carried in resultMsg.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions;

import android.app.AlertDialog;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

public final class PopupWindowChromeClient extends WebChromeClient {

  /**
   * Receives each new popup dialog, overwriting any earlier value.
   */
  public final MutableState dialogState;

  public PopupWindowChromeClient(MutableState dialogState) {
    super();
    this.dialogState = dialogState;
  }

  @Override
  public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
    // When view is null, no popup is created, yet true is still returned.
    if (view != null) {
      // Opens the requested popup window in a new WebView shown inside a dialog.
      WebView popupWebView = new WebView(view.getContext());
      popupWebView.getSettings().setJavaScriptEnabled(true);
      popupWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
      popupWebView.getSettings().setSupportMultipleWindows(true);
      popupWebView.getSettings().setDomStorageEnabled(true);
      popupWebView.setWebViewClient(new PopupWebViewClient());

      AlertDialog build = new AlertDialog.Builder(view.getContext())
          .setView(popupWebView)
          .setOnDismissListener(new WebViewDestroyListener(popupWebView))
          .create();

      // Stored before show, so the state already holds the dialog while it is visible.
      this.dialogState.setValue(build);

      build.show();

      android.webkit.WebView.WebViewTransport webViewTransport = null;
      Object obj = resultMsg != null ? resultMsg.obj : null;
      // The popup is linked only when the message object is a WebViewTransport. sendToTarget then
      // delivers the message, letting the opener load the new window into popupWebView.
      if (obj instanceof android.webkit.WebView.WebViewTransport) {
        webViewTransport = (android.webkit.WebView.WebViewTransport) obj;
      }
      if (webViewTransport != null) {
        webViewTransport.setWebView(popupWebView);
      }
      if (resultMsg != null) {
        resultMsg.sendToTarget();
      }
    }
    return true;
  }
}
