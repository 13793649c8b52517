package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import android.text.SpannableStringBuilder;

import com.dordarix.vpn.domain.model.settings.AppearanceType;
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.OnVerifyEmailClicked;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailUiState;

import feedback.SendIssueState;
import feedback.ToggleEnabledEvent;

import kotlin.text.Regex;

/**
 * Click actions that pass a captured value to a callback; {@link #actionKind} selects which one.
 */
public final class AlertsHistoryActionInvoker implements k8.a_2 {

    public final int actionKind;
    public final Object source;
    public final Object callback;

    public AlertsHistoryActionInvoker(Object callback, int actionKind, Object source) {
        this.actionKind = actionKind;
        this.callback = callback;
        this.source = source;
    }

    /**
     * Fixes kind 1. The state is read when the click happens, not when the action is built.
     */
    public AlertsHistoryActionInvoker(VerifyEmailUiState state, k8.c_2 handler) {
        this.actionKind = 1;
        this.source = state;
        this.callback = handler;
    }

    /**
     * The casts must match actionKind. A source or callback of another type throws
     * ClassCastException at click time, not at construction.
     */
    @Override
    public Object a() {
        switch (actionKind) {
            case 0:
                ((k8.c_2) callback).invoke(new OnTabSelected((AlertsAndHistoryViewModel.EmailDetailsTab) source));
                return X7.h_2.a;
            case 1:
                // An empty verification code sends nothing.
                if (((VerifyEmailUiState) source).verificationCode.length() > 0) {
                    ((k8.c_2) callback).invoke(OnVerifyEmailClicked.INSTANCE);
                }
                return X7.h_2.a;
            case 2:
                ((k8.c_2) callback).invoke(new ToggleEnabledEvent(!((SendIssueState) source).isSendLogs));
                return X7.h_2.a;
            case 3:
                ((k8.c_2) callback).invoke((AppearanceType) source);
                return X7.h_2.a;
            case 4:
                ((k8.c_2) callback).invoke((AutoConnectNetworkType) source);
                return X7.h_2.a;
            case 5:
                ((k8.c_2) callback).invoke((Integer) source);
                return X7.h_2.a;
            case 6:
                ((k8.c_2) callback).invoke((androidx.compose.runtime.snapshots.p_2) source);
                return X7.h_2.a;
            default:
                // Any kind above 6 treats callback as a Regex and source as text. It returns that
                // call's result instead of the unit value.
                return ((Regex) callback).b((SpannableStringBuilder) source);
        }
    }
}
