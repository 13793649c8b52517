/*
 * Holds the SecurityScoreRepository it is given and defines no behavior of its own.
 */
package com.dordarix.vpn.domain.usecase.security_score;

import com.dordarix.vpn.data.repository.SecurityScoreRepository;

public final class SecurityScoreUseCase {
    public final SecurityScoreRepository repository;

    public SecurityScoreUseCase(SecurityScoreRepository repository) {
        this.repository = repository;
    }
}
