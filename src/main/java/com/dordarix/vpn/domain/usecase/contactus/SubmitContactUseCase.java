/*
 * Holds the ContactUsRepository it is given; it defines no methods of its own.
 */
package com.dordarix.vpn.domain.usecase.contactus;

import com.dordarix.vpn.data.repository.ContactUsRepository;

public final class SubmitContactUseCase {
    public final ContactUsRepository repository;

    public SubmitContactUseCase(ContactUsRepository repository) {
        this.repository = repository;
    }
}
