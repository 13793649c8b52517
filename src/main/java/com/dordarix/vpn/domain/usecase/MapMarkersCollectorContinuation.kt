// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.dordarix.vpn.domain.usecase

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Continuation for a suspended MapMarkersCollector.emit; label and result carry its state across
 * the suspension.
 */
class MapMarkersCollectorContinuation(
    private val owner: MapMarkersCollector,
    completion: kotlin.coroutines.Continuation<kotlin.Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: kotlin.Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<kotlin.Any?>): kotlin.Any? {
        // Stores what the suspended call resumed with, for emit to read.
        this.result = result
        // The sign bit marks the call as a resumption of the suspended emit.
        this.label = this.label or Integer.MIN_VALUE
        return owner::emit.startCoroutineUninterceptedOrReturn(
            null,
            this
        )
    }
}
