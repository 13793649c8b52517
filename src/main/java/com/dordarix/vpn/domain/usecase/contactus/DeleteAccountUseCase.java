package com.dordarix.vpn.domain.usecase.contactus;

import androidx.compose.foundation.gestures.snapping.b_2;
import androidx.room.p_2;
import androidx.work.impl.constraints.i;

import com.dordarix.vpn.data.repository.ContactUsRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.q_2;

public final class DeleteAccountUseCase {
    public final ContactUsRepository accountRepository;
    public final b_2 sessionManager;

    public DeleteAccountUseCase(ContactUsRepository accountRepository, b_2 sessionManager) {
        this.accountRepository = accountRepository;
        this.sessionManager = sessionManager;
    }

    /**
     * Returns a new wrapped flow on every call.
     */
    public final i invoke() {
        Flow flowOf = this.accountRepository.deleteAccount();
        // The action is given this use case, so it can reach accountRepository and sessionManager.
        DeleteAccountUseCase$invoke$2 action = new DeleteAccountUseCase$invoke$2(this, null);
        int i = q_2.a;
        p_2 mappedFlow = new p_2(flowOf, 11, action);
        return new i(2, mappedFlow);
    }
}
