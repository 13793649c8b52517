/*
 * Turns redirect URLs that arrive through a shared observer list into sign-in or payment outcomes.
 * registerRedirectHandler adds one handler to ObserverRegistry.observers while a Compose effect is
 * active and removes that same instance on dispose. Each URL clears the waiting flag that
 * launchCustomTab set: it either forwards an exchange token, delays a payment-success callback, or
 * simply stops waiting.
 */
package com.dordarix.vpn.ui.features.customtab

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.net.toUri
import com.dordarix.vpn.ui.common.ObserverRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CustomTabRedirectHandler(
    private val onExchangeToken: (String) -> Unit,
    private val scope: CoroutineScope,
    private val isWaitingForResult: MutableState<Boolean>,
    private val onSuccess: () -> Unit,
) : (String) -> Unit {
    override fun invoke(rawUrl: String) {
        val exchangeToken = extractExchangeToken(rawUrl)
        // The token wins, so a URL that has both a token and payment-success only calls
        // onExchangeToken.
        when {
            !exchangeToken.isNullOrEmpty() -> {
                isWaitingForResult.value = false
                onExchangeToken(exchangeToken)
            }
            rawUrl.contains("payment-success") -> {
                scope.launch {
                    // The flag stays true during this 2000 ms delay, and cancelling scope first
                    // skips onSuccess.
                    delay(2000)
                    isWaitingForResult.value = false
                    onSuccess()
                }
            }
            else -> {
                isWaitingForResult.value = false
            }
        }
    }

    private fun extractExchangeToken(url: String): String? =
        url
            .toUri()
            .query
            ?.split("&")
            ?.firstOrNull { it.startsWith("exchange_token=") }
            ?.substringAfter("exchange_token=")
}

// Keeps a redirect handler registered while the effect is active
fun DisposableEffectScope.registerRedirectHandler(
    onExchangeToken: (String) -> Unit,
    scope: CoroutineScope,
    isWaitingForResult: MutableState<Boolean>,
    onSuccess: () -> Unit,
): DisposableEffectResult {
    val handler = CustomTabRedirectHandler(onExchangeToken, scope, isWaitingForResult, onSuccess)
    ObserverRegistry.observers.add(handler)
    return onDispose { ObserverRegistry.observers.remove(handler) }
}
