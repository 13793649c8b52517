/*
 * Turns the repository's account-deletion flow into a flow of Unit by running a follow-up action
 * after each emitted value.
 */
package com.dordarix.vpn.domain.usecase.contactus;

import androidx.compose.foundation.gestures.snapping.b_2;

import com.dordarix.vpn.data.repository.ContactUsRepository;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DeleteAccountUseCase {
    public final ContactUsRepository accountRepository;
    public final b_2 sessionManager;

    public DeleteAccountUseCase(ContactUsRepository accountRepository, b_2 sessionManager) {
        this.accountRepository = accountRepository;
        this.sessionManager = sessionManager;
    }

    public final Flow<Unit> invoke() {
        Flow flowOf = this.accountRepository.deleteAccount();
        // The action is given the session manager, so it can log out once the request is done.
        DeleteAccountUseCaseInvoke2 action = new DeleteAccountUseCaseInvoke2(this.sessionManager);
        // flatMapConcat ignores the emitted value, passes Unit to the action, and waits for each
        // resulting flow to finish before it handles the next upstream value.
        return FlowKt.flatMapConcat(flowOf, (value, continuation) -> action.invoke(Unit.INSTANCE));
    }
}
