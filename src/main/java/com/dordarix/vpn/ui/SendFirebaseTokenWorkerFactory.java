/*
 * Creates the worker that sends the push token, assembling its use case and repository by hand
 * from the application container.
 */
package com.dordarix.vpn.ui;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import dispatch.DispatcherProvider;
import workfactory.ChildWorkerFactory;

import com.dordarix.vpn.data.preferences.VpnPreferencesManager;
import com.dordarix.vpn.data.repository.FirebaseMessagingRepository;
import com.dordarix.vpn.domain.usecase.push_notifications.RegisterPushTokenUseCase;
import com.dordarix.vpn.workers.worker.SendFirebaseTokenWorkManager;

public final class SendFirebaseTokenWorkerFactory implements ChildWorkerFactory {
    public final SwitchingProvider module;

    public SendFirebaseTokenWorkerFactory(SwitchingProvider switchingProvider) {
        this.module = switchingProvider;
    }

    @Override
    public final ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        AppContainer appContainer = this.module.component;
        // Each call builds a new use case and repository. The three container providers are cast
        // to HttpClientFactory, VpnPreferencesManager and DispatcherProvider, in the repository's
        // constructor order, so a provider returning another type throws ClassCastException.
        return new SendFirebaseTokenWorkManager(context, workerParameters, new RegisterPushTokenUseCase(new FirebaseMessagingRepository((HttpClientFactory) appContainer.databaseRepository.get(), (VpnPreferencesManager) appContainer.preferenceStore.get(), (DispatcherProvider) appContainer.loggerProvider.get())));
    }
}
