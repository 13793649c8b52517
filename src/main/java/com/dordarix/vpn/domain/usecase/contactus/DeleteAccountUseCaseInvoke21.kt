/*
 * Flow body that logs out and then emits a single Unit; the emit happens only after logout
 * returns, so collectors see it finish.
 */
package com.dordarix.vpn.domain.usecase.contactus

import androidx.compose.foundation.gestures.snapping.b_2
import com.dordarix.vpn.data.webservice.AuthenticationManager
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteAccountUseCaseInvoke21(private val sessionManager: b_2) {

    suspend fun invoke(collector: FlowCollector<Unit>) {
        (sessionManager.t as AuthenticationManager).logout()
        collector.emit(Unit)
    }
}
