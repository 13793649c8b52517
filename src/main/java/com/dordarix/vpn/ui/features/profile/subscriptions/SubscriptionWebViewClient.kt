/*
 * Reports WebView navigation to Compose state. On every history update it records whether back
 * navigation is possible. Page start and finish toggle a loading flag. A URL containing
 * "payment-success" triggers a one-time success callback through paymentSuccessCheck.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SubscriptionWebViewClient(
    private val webViewRef: Ref.ObjectRef<WebView?>,
    private val scope: CoroutineScope,
    private val paymentSuccessState: MutableState<Boolean?>,
    private val onPaymentSuccess: () -> Unit,
    private val state: MutableState<Boolean?>,
    private val loadingState: MutableState<Boolean>
) : WebViewClient() {
    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean
    ) {
        if (url?.contains("payment-success") == true) {
            // The check runs in a coroutine, and the guard in paymentSuccessCheck keeps repeated
            // success URLs from calling back twice.
            scope.launch {
                paymentSuccessCheck(paymentSuccessState, onPaymentSuccess)
            }
        }
        // The shared ref must already hold the WebView, which WebViewRefCallback kind 0 sets,
        // before the first history update; otherwise this throws.
        val webView = webViewRef.element ?: throw UninitializedPropertyAccessException("webView")
        state.value = webView.canGoBack()
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        loadingState.value = false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        loadingState.value = true
    }
}

/**
 * Reports a payment success once: the first visit of the success page sets the state and calls
 * back; later visits (reloads, redirects) change nothing.
 */
internal suspend fun paymentSuccessCheck(paymentSuccessState: MutableState<Boolean?>, onPaymentSuccess: () -> Unit) {
    // Null and false both count as not yet reported.
    if (paymentSuccessState.value == true) return
    paymentSuccessState.value = true
    onPaymentSuccess()
}
