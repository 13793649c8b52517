/*
 * Carries the result of queryPurchasesAsync back to the suspended queryActivePurchases. On code 0
 * each purchase goes to handlePurchase in its own coroutine and the caller resumes with the full
 * list; on any other code the caller resumes with a RuntimeException carrying the debug message.
 */
package com.dordarix.vpn.ui.util.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Receives the result of querying the active purchases. */
class PurchaseQueryCallback(
    private val continuation: Continuation<List<Purchase>>,
    private val manager: BillingManager,
) : PurchasesResponseListener {
    /** Handles every returned purchase and resumes the waiting query. */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        if (billingResult.responseCode == 0) {
            for (purchase in purchases) {
                // Launching instead of calling directly keeps acknowledgements from delaying the
                // resume below.
                manager.scope.launch {
                    manager.handlePurchase(purchase)
                }
            }
            // Resumes right after launching, so handling of the purchases may still be running
            // when the caller continues.
            continuation.resume(purchases)
        } else {
            continuation.resumeWithException(
                RuntimeException(billingResult.debugMessage)
            )
        }
    }
}
