/*
 * Wraps the Play Billing client so the app can load subscription products, start a purchase for
 * one of them and receive the purchases that end up confirmed. Loaded product details are
 * published through productDetails. Confirmed purchases come back through onPurchasesUpdated and
 * are checked and acknowledged in handlePurchase before being sent out through the purchases flow.
 * Every public call first waits in ensureConnected for the client to be ready, and all coroutine
 * work runs in one scope on the main dispatcher.
 */
package com.dordarix.vpn.ui.util.billing

import android.app.Activity
import android.content.Context
import app.barcode.DispatcherProvider
import library.registry.d_2
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import billing.override.BillingFlowParams
import billing.override.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import billing.override.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.dordarix.vpn.data.repository.UserRepository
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

class BillingManager(
    context: Context,
    private val repository: UserRepository,
    private val dispatcherProvider: DispatcherProvider
) : PurchasesUpdatedListener {
    /**
     * The SupervisorJob keeps one failed child coroutine, such as one purchase's handling, from
     * cancelling the others or the scope itself.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    
    /**
     * Holds the latest product query result. It is replaced on every queryProducts call and reset
     * to empty on any failure, so collectors never see stale products after an error.
     */
    private val mutableProductDetails = MutableStateFlow<List<ProductDetails>>(emptyList())
    val productDetails: StateFlow<List<ProductDetails>> = mutableProductDetails.asStateFlow()
    
    /**
     * Has no replay and no buffer, so emit suspends until every current collector takes the
     * purchase. A purchase emitted while nothing is collecting is lost.
     */
    private val mutablePurchases = MutableSharedFlow<Purchase>()
    val purchases: SharedFlow<Purchase> = mutablePurchases.asSharedFlow()

    /**
     * This object is registered as the purchases listener, so purchase results from
     * launchBillingFlow are delivered to onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .enableAutoServiceReconnection()
        .build()

    init {
        // Connecting here starts the setup early. ensureConnected still checks readiness again
        // before each call, so callers do not depend on this attempt having finished.
        if (!billingClient.isReady) {
            billingClient.startConnection(BillingSetupListener(2, this))
        }
    }

    /**
     * Suspends the caller until the setup listener resumes the continuation with a BillingResult.
     * The result is not checked, so a failed setup is only noticed when the following client call
     * fails.
     */
    private suspend fun ensureConnected() {
        if (!billingClient.isReady) {
            suspendCoroutine<BillingResult> {
                billingClient.startConnection(BillingSetupListener(0, it))
            }
        }
    }

    /**
     * Returns at once and does its work in the scope. The offerToken must belong to one of the
     * offers in productDetails for the chosen plan. Failures are caught here and never reach the
     * caller.
     */
    fun launchPurchase(activity: Activity, productDetails: ProductDetails, offerToken: String) {
        scope.launch {
            try {
                ensureConnected()
                val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
                val params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParams))
                    .build()
                val result = billingClient.launchBillingFlow(activity, params)
                // 0 is the library's OK code. Any other code means the purchase screen did not
                // open, and onPurchasesUpdated is not involved for this attempt.
                if (result.responseCode != 0) {
                    val entry = d_2.a

                    entry.k("BillingManager")
                    entry.i("launchBillingFlow failed: ${result.debugMessage}")
                }
            } catch (e: Exception) {
                val entry = d_2.a
                entry.k("BillingManager")
                entry.d(e, "launchPurchaseFlow error")
            }
        }
    }

    /**
     * 0 is OK and 1 is the user cancelling. Any other code, such as an error, falls through to the
     * else branch and is only passed to entry.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            0 -> if (purchases != null) {
                // Each purchase gets its own coroutine, so a slow acknowledgement or an exception
                // for one purchase does not hold up the rest.
                purchases.forEach { purchase -> scope.launch { handlePurchase(purchase) } }
            } else {
                val entry = d_2.a
                entry.k("BillingManager")
                entry.i("onPurchasesUpdated: OK but purchases = null")
            }
            1 -> {
                val entry = d_2.a
                entry.k("BillingManager")
                entry.a("User cancelled purchase flow")
            }
            else -> {
                val entry = d_2.a
                entry.k("BillingManager")
                entry.i("onPurchasesUpdated: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * For example, ids ["a", "b"] produce two product entries of type "subs". A successful query
     * then sets productDetails to what the store returned, which may be fewer than two.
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

            // The store query runs on the IO dispatcher, and the code after it continues back on
            // the caller's context.
            val queryProductDetailsResult = withContext(dispatcherProvider.io) {
                billingClient.queryProductDetails(queryProductDetailsParams)
            }
            
            val billingResult = queryProductDetailsResult.billingResult
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            val entry = d_2.a
            
            if (responseCode == 0) {
                mutableProductDetails.value = queryProductDetailsResult.productDetailsList ?: emptyList()
                entry.k("BillingManager")
                entry.a("queryProductDetails OK: got ${mutableProductDetails.value.size} products")
            } else {
                mutableProductDetails.value = emptyList()
                entry.k("BillingManager")
                entry.i("queryProductDetails failed: code=$responseCode, debug message=$debugMessage")
            }
        } catch (e: Exception) {
            val entry = d_2.a
            entry.k("BillingManager")
            entry.d(e, "queryProducts exception")
            mutableProductDetails.value = emptyList()
        }
    }

    // Queries the existing subscription purchases and hands them to the callback.
    private suspend fun queryPurchases() = suspendCoroutine<BillingResult> { cont ->
        val listener = PurchaseQueryCallback(cont, this)
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("subs").build(),
            listener
        )
    }

    /**
     * Only purchaseState 1, which is PURCHASED, is acted on. Other states, such as pending, are
     * skipped without being emitted or acknowledged.
     */
    private suspend fun handlePurchase(purchase: Purchase) {
        try {
            val purchaseState = purchase.purchaseState

            // A purchased but unacknowledged purchase must be acknowledged.
            val acknowledged = purchase.isAcknowledged
            
            if (purchaseState == 1 && !acknowledged) {
                // Manually acknowledge the purchase
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // Suspends until the listener resumes with the acknowledgement result.
                val ackResult = suspendCoroutine<BillingResult> {
                    billingClient.acknowledgePurchase(params, BillingSetupListener(1, it))
                }
                
                // The purchase is emitted only after a successful acknowledgement. When the
                // acknowledgement fails, nothing is emitted.
                if (ackResult.responseCode == 0) {
                    // Successfully acknowledged, now mark as purchased
                    mutablePurchases.emit(purchase)
                } else {
                    val entry = d_2.a
                    entry.k("BillingManager")
                    entry.i("Acknowledge failed: ${ackResult.debugMessage}")
                    return
                }
            } else if (purchaseState == 1 && acknowledged) {
                // Already acknowledged, just emit the purchase
                mutablePurchases.emit(purchase)
            }
        } catch (e: Exception) {
            val entry = d_2.a
            entry.k("BillingManager")
            entry.d(e, "handlePurchase error")
        }
    }

}
