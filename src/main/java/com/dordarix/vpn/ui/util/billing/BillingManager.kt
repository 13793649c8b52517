/*
 * Wraps a Play Billing client for subscription products: it connects when constructed, loads
 * product details into a state flow, starts purchase flows and publishes confirmed purchases on a
 * shared flow. Purchases reach handlePurchase from two routes, onPurchasesUpdated after a purchase
 * flow and PurchaseQueryCallback after the startup query of existing subscriptions. handlePurchase
 * acknowledges purchased items that are not yet acknowledged before emitting them, so collectors
 * of purchases see only purchased, acknowledged items. Every public operation first awaits
 * ensureConnected, and all launched work runs in the shared scope on the main dispatcher.
 */
package com.dordarix.vpn.ui.util.billing

import android.app.Activity
import android.content.Context
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import dispatch.DispatcherProvider
import timber.log.Timber
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

/**
 * Manages Google Play Billing.
 */
class BillingManager(
    context: Context,
    private val repository: PreferenceRepository,
    private val dispatcherProvider: DispatcherProvider,
) : PurchasesUpdatedListener {
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope, and
     * Main.immediate runs launched work at once when already on the main thread. It is internal so
     * BillingSetupListener and PurchaseQueryCallback can launch into the same scope.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    
    /**
     * Replaced wholesale by queryProducts and reset to empty on every failure, so collectors never
     * keep a stale list after a failed query.
     */
    private val mutableProductDetails = MutableStateFlow<List<ProductDetails>>(emptyList())
    val productDetails: StateFlow<List<ProductDetails>> = mutableProductDetails.asStateFlow()
    
    /**
     * No replay and no buffer: emit suspends until every current subscriber has taken the
     * purchase, and a purchase emitted while nobody collects is lost.
     */
    private val mutablePurchases = MutableSharedFlow<Purchase>()
    val purchases: SharedFlow<Purchase> = mutablePurchases.asSharedFlow()

    /**
     * Registering this class as the listener makes results of launchBillingFlow arrive in
     * onPurchasesUpdated; pending purchases are enabled for one-time products.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * This connection uses kind 2, so a successful setup queries existing subscriptions and sends
     * each through handlePurchase.
     */
    init {
        if (!billingClient.isReady) {
            billingClient.startConnection(BillingSetupListener(2, this))
        }
    }


    /**
     * Returns at once; the flow runs in scope, connects first if needed, and any failure, a failed
     * connection included, is only logged, so callers learn the outcome only through
     * onPurchasesUpdated and purchases.
     */
    fun launchPurchase(activity: Activity, product: ProductDetails, offerToken: String?) {
        scope.launch {
            try {
                Timber.tag("BillingManager")
                Timber.d("launchPurchase() productId=%s offerToken=%s", product.productId, offerToken)

                ensureConnected()

                // Build BillingFlowParams using ProductDetails API
                val builder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
                // An explicit non-empty token wins; otherwise the product's first subscription
                // offer is used, and a product without offers is launched with no token.
                if (offerToken != null && offerToken.isNotEmpty()) {
                    builder.setOfferToken(offerToken)
                    Timber.tag("BillingManager")
                    Timber.d("Using explicit offerToken=%s", offerToken)
                } else {
                    // No offer token provided; fall back to the first subscription offer
                    val firstOffer = product.subscriptionOfferDetails?.firstOrNull()
                    val firstToken = firstOffer?.offerToken
                    if (firstToken != null && firstToken.isNotEmpty()) {
                        builder.setOfferToken(firstToken)
                        Timber.tag("BillingManager")
                        Timber.d("No explicit offerToken, using first available token=%s", firstToken)
                    } else {
                        Timber.tag("BillingManager")
                        Timber.d("No offerToken available, launching without token")
                    }
                }

                // Pass the Base64-encoded userId in obfuscatedAccountId
                var obfuscatedAccountId: String? = null
                // Reading the user id is best effort: any error, including the cast to
                // EncryptedSharedPreferences failing, leaves the value null and the launch still
                // goes ahead.
                try {
                    val prefs = repository.securePrefs.sharedPreferences as EncryptedSharedPreferences
                    val userId = prefs.getString("UserId", "")
                    // NO_WRAP yields a single line without line breaks; a missing id is encoded as
                    // if it were empty.
                    obfuscatedAccountId = Base64.encodeToString((userId ?: "").toByteArray(), Base64.NO_WRAP)
                } catch (e: Throwable) {
                    Timber.tag("BillingManager")
                    Timber.w(e, "Failed to get userId for obfuscatedAccountId")
                }

                val productDetailsParams = builder.build()

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParams))
                    .setObfuscatedAccountId(obfuscatedAccountId ?: "")
                    .build()

                // The returned code only tells whether the purchase screen could start; the
                // purchase itself arrives later in onPurchasesUpdated.
                val result = billingClient.launchBillingFlow(activity, billingFlowParams)
                Timber.tag("BillingManager")
                Timber.d("launchBillingFlow returned code=%d msg=%s", result.responseCode, result.debugMessage)
            } catch (e: Throwable) {
                Timber.tag("BillingManager")
                Timber.e(e, "Exception while launching purchase")
            }
        }
    }

    /**
     * Ensure billing client is connected. If already connected, this is a no-op.
     * If not connected, starts the connection and suspends until the setup has finished.
     */
    private suspend fun ensureConnected() {
        if (billingClient.isReady) return
        // Suspends until BillingSetupListener kind 0 resumes it from onBillingSetupFinished; a
        // setup error resumes it with a RuntimeException, which launchPurchase and queryProducts
        // catch and log.
        suspendCoroutine<Unit> { continuation ->
            billingClient.startConnection(BillingSetupListener(0, continuation))
        }
    }

    /**
     * Query ProductDetails using BillingClient ProductDetails API.
     */
    private suspend fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
        // The callback completes the deferred, and await hands its value back to the suspended
        // caller.
        val deferred = CompletableDeferred<ProductDetailsResult>()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            deferred.complete(ProductDetailsResult(billingResult, productDetailsList))
        }
        return deferred.await()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Code 0 sends each purchase to handlePurchase, code 1 is logged as the user backing out,
        // and every other code is logged with its debug message.
        when (billingResult.responseCode) {
            0 -> if (purchases != null) {
                // One coroutine per purchase, so a slow acknowledgement or a suspended emit for
                // one purchase does not hold up the rest.
                purchases.forEach { purchase -> scope.launch { handlePurchase(purchase) } }
            } else {
                val entry = Timber.Forest
                entry.tag("BillingManager")
                entry.w("onPurchasesUpdated: OK but purchases = null")
            }
            1 -> {
                val entry = Timber.Forest
                entry.tag("BillingManager")
                entry.d("User cancelled purchase flow")
            }
            else -> {
                val entry = Timber.Forest
                entry.tag("BillingManager")
                entry.w("onPurchasesUpdated: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Exceptions, a failed connection included, are caught and clear productDetails instead of
     * reaching the caller.
     */
    suspend fun queryProducts(productIds: List<String>) {
        try {
            ensureConnected()
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productIds.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType("subs")
                        .build()
                })
                .build()

            // The suspending query runs on the provider's io dispatcher; the state update after it
            // runs back on the caller's context.
            val queryProductDetailsResult = withContext(dispatcherProvider.io) {
                billingClient.queryProductDetails(queryProductDetailsParams)
            }
            
            val billingResult = queryProductDetailsResult.billingResult
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            val entry = Timber.Forest
            
            // On code 0 a null list from the library becomes empty; any other code clears the
            // list, so productDetails is empty whenever the last query failed.
            if (responseCode == 0) {
                mutableProductDetails.value = queryProductDetailsResult.productDetailsList ?: emptyList()
                entry.tag("BillingManager")
                entry.d("queryProductDetails OK: got ${mutableProductDetails.value.size} products")
            } else {
                mutableProductDetails.value = emptyList()
                entry.tag("BillingManager")
                entry.w("queryProductDetails failed: code=$responseCode, debug message=$debugMessage")
            }
        } catch (e: Exception) {
            val entry = Timber.Forest
            entry.tag("BillingManager")
            entry.e(e, "queryProducts exception")
            mutableProductDetails.value = emptyList()
        }
    }

    // Queries the existing subscription purchases and hands them to the callback.
    internal suspend fun queryActivePurchases() = suspendCoroutine<List<Purchase>> { cont ->
        val listener = PurchaseQueryCallback(cont, this)
        // PurchaseQueryCallback sends each returned purchase to handlePurchase and resumes with
        // the list, or resumes with an exception built from the debug message.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("subs").build(),
            listener
        )
    }

    /**
     * Emits only purchases in state 1: acknowledged ones at once, unacknowledged ones after a
     * successful acknowledgement. Other states are dropped without a log, and exceptions are
     * logged, never thrown.
     */
    internal suspend fun handlePurchase(purchase: Purchase) {
        try {
            val purchaseState = purchase.purchaseState

            // A purchased but unacknowledged purchase must be acknowledged.
            val acknowledged = purchase.isAcknowledged
            
            if (purchaseState == 1 && !acknowledged) {
                // Manually acknowledge the purchase
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // Suspends until BillingSetupListener kind 1 passes the acknowledge result to
                // deliverResult, which resumes this continuation.
                val ackResult = suspendCoroutine<BillingResult> {
                    billingClient.acknowledgePurchase(params, BillingSetupListener(1, it))
                }
                
                // On failure nothing is emitted and the purchase stays unacknowledged; a later
                // pass through onPurchasesUpdated or the startup query can try again.
                if (ackResult.responseCode == 0) {
                    // Successfully acknowledged, now mark as purchased
                    mutablePurchases.emit(purchase)
                } else {
                    val entry = Timber.Forest
                    entry.tag("BillingManager")
                    entry.w("Acknowledge failed: ${ackResult.debugMessage}")
                    return
                }
            } else if (purchaseState == 1 && acknowledged) {
                // Already acknowledged, just emit the purchase
                mutablePurchases.emit(purchase)
            }
        } catch (e: Exception) {
            val entry = Timber.Forest
            entry.tag("BillingManager")
            entry.e(e, "handlePurchase error")
        }
    }
}
