package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

/**
 * The step RemoveEmailResultCollector runs on the main dispatcher after a removal, written from its
 * caller: it tells the monitor to reload its e-mails and leaves the alerts screen.
 */
final class AlertsAndHistoryViewModel$handleRemoveEmail$1$2$1
        implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    private final AlertsAndHistoryViewModel viewModel;

    AlertsAndHistoryViewModel$handleRemoveEmail$1$2$1(AlertsAndHistoryViewModel viewModel, kotlin.coroutines.Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        viewModel.notifyRefreshEmails();
        return kotlin.Unit.INSTANCE;
    }
}
