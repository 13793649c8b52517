package com.dordarix.vpn.ui.util.billing

import library.registry.d_2
import com.android.billingclient.api.BillingClientStateListener
import billing.override.BillingResult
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
) : BillingClientStateListener {

    /**
     * Resumes the waiting continuation with the delivered billing result.
     */
    fun deliverResult(result: BillingResult) {
        (target as Continuation<BillingResult>).resume(result)
    }

    override fun onBillingServiceDisconnected() {
        // Both kinds only log on disconnection.
        when (kind) {
            0 -> {
                d_2.a.k("BillingManager")
                d_2.a.i("awaitBillingReady: service disconnected")
            }
            else -> {
                d_2.a.k("BillingManager")
                d_2.a.i("Billing service disconnected")
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (kind) {
            0 -> {
                // For kind 0 the target is the continuation from ensureConnected: resuming with
                // Unit lets that caller proceed, and resuming with an exception makes
                // ensureConnected throw.
                val c = target as Continuation<Unit>
                // Response code 0 is BillingResponseCode.OK; every other code counts as a failed
                // setup.
                if (billingResult.responseCode == 0) {
                    c.resume(Unit)
                } else {
                    c.resumeWithException(RuntimeException("Billing setup failed: ${billingResult.debugMessage}"))
                }
            }
            else -> {
                val manager = target as BillingManager
                if (billingResult.responseCode == 0) {
                    // Active purchases are queried only after a successful setup, on the manager's
                    // scope so this callback returns at once; a failure is logged, not rethrown.
                    manager.scope.launch {
                        try {
                            manager.queryActivePurchases()
                        } catch (e: Throwable) {
                            d_2.a.k("BillingManager")
                            d_2.a.j(e, "queryActivePurchases failed")
                        }
                    }
                } else {
                    d_2.a.k("BillingManager")
                    d_2.a.i("Billing setup finished with error: ${billingResult.debugMessage}")
                }
            }
        }
    }
}
