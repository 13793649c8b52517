/*
 * Holds the LoginRepository it is given and adds no behavior of its own.
 */
package com.dordarix.vpn.domain.usecase.auth;

import com.dordarix.vpn.data.repository.LoginRepository;

public final class AuthUseCase {
    public final LoginRepository authRepository;

    public AuthUseCase(LoginRepository authRepository) {
        this.authRepository = authRepository;
    }
}
