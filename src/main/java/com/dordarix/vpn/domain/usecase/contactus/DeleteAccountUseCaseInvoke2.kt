/*
 * Wraps logout in a cold Flow, so each collection runs DeleteAccountUseCaseInvoke21 and gets one
 * Unit.
 */
package com.dordarix.vpn.domain.usecase.contactus

import androidx.compose.foundation.gestures.snapping.b_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class DeleteAccountUseCaseInvoke2(private val sessionManager: b_2) {

    operator fun invoke(it: Unit): Flow<Unit> {
        return flow(DeleteAccountUseCaseInvoke21(sessionManager)::invoke)
    }
}
