/*
 * Produces a stream of (registered, subscribed) pairs from two ContactUsUseCase instances. One is
 * read through its observeContactInfo method, and the other by reaching into its repository's
 * preferences manager directly.
 */
package com.dordarix.vpn.domain.interactor;

import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase;

import kotlin.Pair;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class GetUserLoginInformationInteractor {
    public final ContactUsUseCase profileUseCase;
    public final ContactUsUseCase sessionUseCase;

    /**
     * Argument order matters and both arguments share a type: the first becomes sessionUseCase and
     * the second profileUseCase, the reverse of the order the fields are declared in.
     */
    public GetUserLoginInformationInteractor(ContactUsUseCase contactUsUseCase, ContactUsUseCase contactUsUseCase2) {
        this.sessionUseCase = contactUsUseCase;
        this.profileUseCase = contactUsUseCase2;
    }

    /**
     * Combines the session's registration flow with the profile's subscription flow.
     */
    public final Flow<Pair<Boolean, Boolean>> execute() {
        Flow session = this.sessionUseCase.observeContactInfo();
        Flow profile = this.profileUseCase.contactRepository.userPreferencesManager.observeSubscription();
        // Each change of either flow emits the pair (registered, subscribed).
        return FlowKt.combine(session, profile, (isRegistered, isSubscribed, continuation) -> new Pair<>((Boolean) isRegistered, (Boolean) isSubscribed));
    }
}
