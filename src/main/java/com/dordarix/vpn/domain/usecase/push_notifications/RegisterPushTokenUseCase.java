/*
 * Holds the FirebaseMessagingRepository used for push tokens; SendFirebaseTokenWorkerFactory
 * builds a fresh one for each worker.
 */
package com.dordarix.vpn.domain.usecase.push_notifications;

import com.dordarix.vpn.data.repository.FirebaseMessagingRepository;

public final class RegisterPushTokenUseCase {
    public final FirebaseMessagingRepository pushRepository;

    public RegisterPushTokenUseCase(FirebaseMessagingRepository repository) {
        this.pushRepository = repository;
    }
}
