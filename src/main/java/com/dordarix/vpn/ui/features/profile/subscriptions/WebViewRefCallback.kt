/*
 * Acts on a shared WebView ref according to `kind`. Kind 0 stores the given WebView and returns
 * Unit. Any other kind treats the value as a key and returns true unless the ref holds a Bundle
 * that contains that key.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions

import android.os.Bundle
import android.webkit.WebView
import kotlin.jvm.internal.Ref

internal class WebViewRefCallback(
    val webViewRef: Ref.ObjectRef<WebView?>,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val webView = value as WebView
                webViewRef.element = webView
                return Unit
            }
            else -> {
                val key = value as String
                val element = webViewRef.element
                return element == null || (element as? Bundle)?.containsKey(key) != true
            }
        }
    }
}
