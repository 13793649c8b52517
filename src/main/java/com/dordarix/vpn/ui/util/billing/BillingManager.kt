package com.dordarix.vpn.ui.util.billing

import android.app.Activity
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import library.registry.d_2
import com.android.billingclient.api.BillingClient
import billing.override.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import billing.override.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * Manages Google Play Billing.
 */
class BillingManager(
    private val repository: PreferenceRepository,
    internal val scope: CoroutineScope,
    private val billingClient: BillingClient,
) {

    fun launchPurchase(activity: Activity, product: ProductDetails, offerToken: String?) {
        // Runs on the manager's scope and returns at once. Every failure, including a failed
        // connection, is caught and logged below, so callers get neither a result nor an
        // exception.
        scope.launch {
            try {
                d_2.a.k("BillingManager")
                d_2.a.a("launchPurchase() productId=%s offerToken=%s", product.productId, offerToken)

                // Throws if setup fails, which skips the flow and lands in the outer catch.
                ensureConnected()

                // Build BillingFlowParams using ProductDetails API
                val builder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
                // A non-empty explicit token takes priority. Otherwise the first subscription
                // offer's token is used. A product with no subscription offers launches without a
                // token.
                if (offerToken != null && offerToken.isNotEmpty()) {
                    builder.setOfferToken(offerToken)
                    d_2.a.k("BillingManager")
                    d_2.a.a("Using explicit offerToken=%s", offerToken)
                } else {
                    // No offer token provided; fall back to the first subscription offer
                    val firstOffer = product.subscriptionOfferDetails?.firstOrNull()
                    val firstToken = firstOffer?.offerToken
                    if (firstToken != null && firstToken.isNotEmpty()) {
                        builder.setOfferToken(firstToken)
                        d_2.a.k("BillingManager")
                        d_2.a.a("No explicit offerToken, using first available token=%s", firstToken)
                    } else {
                        d_2.a.k("BillingManager")
                        d_2.a.a("No offerToken available, launching without token")
                    }
                }

                // Pass the Base64-encoded userId in obfuscatedAccountId
                var obfuscatedAccountId: String? = null
                // A failure to read the user id must not stop the purchase. In that case the id
                // stays null and an empty string is sent.
                try {
                    val prefs = repository.securePrefs.sharedPreferences as EncryptedSharedPreferences
                    val userId = prefs.getString("UserId", "")
                    // A missing id encodes as an empty string. NO_WRAP keeps the value on one
                    // line, so "abc" becomes "YWJj".
                    obfuscatedAccountId = Base64.encodeToString((userId ?: "").toByteArray(), Base64.NO_WRAP)
                } catch (e: Throwable) {
                    d_2.a.k("BillingManager")
                    d_2.a.j(e, "Failed to get userId for obfuscatedAccountId")
                }

                val productDetailsParams = builder.build()

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParams))
                    .setObfuscatedAccountId(obfuscatedAccountId ?: "")
                    .build()

                // The result only reports whether the flow launched; it is logged and not acted
                // on.
                val result = billingClient.launchBillingFlow(activity, billingFlowParams)
                d_2.a.k("BillingManager")
                d_2.a.a("launchBillingFlow returned code=%d msg=%s", result.responseCode, result.debugMessage)
            } catch (e: Throwable) {
                d_2.a.k("BillingManager")
                d_2.a.d(e, "Exception while launching purchase")
            }
        }
    }

    /**
     * Ensure billing client is connected. If already connected, this is a no-op.
     * If not connected, starts the connection and suspends until the setup has finished.
     */
    private suspend fun ensureConnected() {
        // Skips starting a new connection when the client is already ready.
        if (billingClient.isReady) return
        suspendCoroutine<Unit> { continuation ->
            billingClient.startConnection(BillingSetupListener(0, continuation))
        }
    }

    /**
     * Query ProductDetails using BillingClient ProductDetails API.
     */
    private suspend fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
        // Bridges the callback API to a suspend call. The deferred completes when the callback
        // fires, carrying the result and the list together.
        val deferred = CompletableDeferred<ProductDetailsResult>()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            deferred.complete(ProductDetailsResult(billingResult, productDetailsList))
        }
        return deferred.await()
    }
}
