/*
 * One listener class serves three callbacks, chosen by kind and by which registration it is used
 * for. With kind 0 it resumes the continuation waiting in ensureConnected. As an acknowledge
 * listener it resumes the BillingResult continuation held in target. With any other kind, a
 * successful setup starts queryActivePurchases on the manager's scope. Because target is typed Any
 * and cast inside each callback, kind and target must match the use: BillingManager passes a Unit
 * continuation with 0, a BillingResult continuation with 1 and itself with 2. Disconnects are only
 * logged.
 */
package com.dordarix.vpn.ui.util.billing

import timber.log.Timber
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * BillingClientStateListener for [BillingManager.ensureConnected] (kind 0, [target] is the waiting
 * continuation) and for the manager's own connection (any other kind, [target] is the [BillingManager]).
 */
class BillingSetupListener(
    private val kind: Int,
    private val target: Any,
) : BillingClientStateListener, AcknowledgePurchaseResponseListener {

    /**
     * Resumes the waiting continuation with the delivered billing result.
     */
    fun deliverResult(result: BillingResult) {
        (target as Continuation<BillingResult>).resume(result)
    }

    /**
     * Used by handlePurchase with kind 1, where target is the continuation awaiting the
     * acknowledge result.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) = deliverResult(billingResult)

    /**
     * Only logs; nothing is resumed or reconnected here.
     */
    override fun onBillingServiceDisconnected() {
        when (kind) {
            0 -> {
                Timber.tag("BillingManager")
                Timber.w("awaitBillingReady: service disconnected")
            }
            else -> {
                Timber.tag("BillingManager")
                Timber.w("Billing service disconnected")
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (kind) {
            0 -> {
                // Exactly one of resume or resumeWithException runs per call, and a continuation
                // can be resumed only once, so each kind 0 instance serves one connection attempt.
                val c = target as Continuation<Unit>
                if (billingResult.responseCode == 0) {
                    c.resume(Unit)
                } else {
                    c.resumeWithException(RuntimeException("Billing setup failed: ${billingResult.debugMessage}"))
                }
            }
            else -> {
                val manager = target as BillingManager
                if (billingResult.responseCode == 0) {
                    // The returned list is discarded because PurchaseQueryCallback has already
                    // sent each purchase to handlePurchase; a failed query surfaces as the
                    // RuntimeException caught below.
                    manager.scope.launch {
                        try {
                            manager.queryActivePurchases()
                        } catch (e: Throwable) {
                            Timber.tag("BillingManager")
                            Timber.w(e, "queryActivePurchases failed")
                        }
                    }
                } else {
                    Timber.tag("BillingManager")
                    Timber.w("Billing setup finished with error: ${billingResult.debugMessage}")
                }
            }
        }
    }
}
