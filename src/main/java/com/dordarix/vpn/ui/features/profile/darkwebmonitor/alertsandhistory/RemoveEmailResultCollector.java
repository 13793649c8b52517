/*
 * Handles each value of a removal result flow for AlertsAndHistoryViewModel, resetting its
 * deleting and delete-dialog states and then running
 * AlertsAndHistoryViewModel$handleRemoveEmail$1$2$1 on the main dispatcher.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import com.dordarix.vpn.domain.model.darkweb.AddEmailResultDomain;

import dispatchers.DefaultDispatcherProvider;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RemoveEmailResultCollector implements kotlinx.coroutines.flow.FlowCollector<Object>
{
    public final AlertsAndHistoryViewModel $viewModel;

    public RemoveEmailResultCollector(final AlertsAndHistoryViewModel $viewModel) {
        this.$viewModel = $viewModel;
    }

    // Clears the removing and dialog flags, then continues on the provider's dispatcher
    @Override
    public final Object emit(final Object o, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Every emitted value must be an AddEmailResultDomain, or the cast throws and collection
        // stops.
        final AddEmailResultDomain emailResultDomain = (AddEmailResultDomain)o;
        final Boolean done = Boolean.FALSE;
        // Both flags are false before the dispatcher switch, so the follow-up block already sees
        // them reset.
        this.$viewModel.get_isDeleting().setValue(done);
        this.$viewModel.get_isDeleteDialogVisible().setValue(done);
        final Object withContext = kotlinx.coroutines.BuildersKt.withContext(DefaultDispatcherProvider.INSTANCE.getMain(), new AlertsAndHistoryViewModel$handleRemoveEmail$1$2$1(this.$viewModel, null), continuation);
        // Passes the suspension marker back when withContext suspends, so the caller resumes
        // later; otherwise it completes with Unit.
        return (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) ? withContext : kotlin.Unit.INSTANCE;
    }
}
