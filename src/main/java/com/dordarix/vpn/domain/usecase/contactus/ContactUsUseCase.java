/*
 * Wraps a user repository and exposes its preferences manager's registration flow; the repository
 * field is public, and GetUserLoginInformationInteractor reads through it directly.
 */
package com.dordarix.vpn.domain.usecase.contactus;

import com.dordarix.vpn.data.repository.UserRepository;

import kotlinx.coroutines.flow.Flow;

public final class ContactUsUseCase {
    public final UserRepository contactRepository;

    public ContactUsUseCase(UserRepository contactRepository) {
        this.contactRepository = contactRepository;
    }

    /**
     * Returns the preferences manager's registration flow unchanged, with no mapping.
     */
    public Flow observeContactInfo() {
        return this.contactRepository.userPreferencesManager.observeIsRegistered();
    }
}
