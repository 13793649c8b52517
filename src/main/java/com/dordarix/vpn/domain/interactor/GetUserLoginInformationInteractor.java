package com.dordarix.vpn.domain.interactor;

import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.w_2;

public final class GetUserLoginInformationInteractor {
    public final ContactUsUseCase profileUseCase;
    public final ContactUsUseCase sessionUseCase;

    public GetUserLoginInformationInteractor(ContactUsUseCase contactUsUseCase, ContactUsUseCase contactUsUseCase2) {
        // The first argument goes to sessionUseCase and the second to profileUseCase, the reverse
        // of the field order.
        this.sessionUseCase = contactUsUseCase;
        this.profileUseCase = contactUsUseCase2;
    }

    /**
     * Combines the session's contact info flow with the profile's login data flow.
     */
    public final w_2 execute() {
        Flow session = this.sessionUseCase.observeContactInfo();
        // Reads the profile's preferences manager directly rather than through a use-case method.
        Flow profile = this.profileUseCase.contactRepository.userPreferencesManager.observeLoginData();
        GetUserLoginInformationInteractor$execute$1 action = new GetUserLoginInformationInteractor$execute$1(3, null);
        return new w_2(session, profile, action);
    }
}
