package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

/** The alerts screen's back arrow: leave the screen. */
data object AlertsHistoryBackEvent : AlertsAndHistoryInjector

/** The top bar menu's "Remove this email": open the confirmation dialog. */
data object ShowDeleteDialog : AlertsAndHistoryInjector

/** The dialog's "Remove": delete the monitored e-mail (DELETE /v1/dark-web/emails/{id}). */
data object ConfirmDeleteEmail : AlertsAndHistoryInjector

/** The dialog's "Cancel" or a tap outside it: close the dialog. */
data object DismissDeleteDialog : AlertsAndHistoryInjector

/** Ask the monitor screen to reload its e-mails (app.ui.lambdas.ActionInvoker kind 28). */
data object RefreshEmails : AlertsAndHistoryInjector
