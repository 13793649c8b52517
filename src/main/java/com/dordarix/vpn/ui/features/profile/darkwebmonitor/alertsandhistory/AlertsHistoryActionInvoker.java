package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import android.text.SpannableStringBuilder;

import com.dordarix.vpn.domain.model.settings.AppearanceType;
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.OnVerifyEmailClicked;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.UIState;

import feedback.SendIssueState;
import feedback.ToggleEnabledEvent;

import kotlin.text.Regex;

/**
 * Click actions that pass a captured value to a callback; {@link #actionKind} selects which one.
 */
public final class AlertsHistoryActionInvoker implements kotlin.jvm.functions.Function0 {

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
    public AlertsHistoryActionInvoker(UIState state, kotlin.jvm.functions.Function1 handler) {
        this.actionKind = 1;
        this.source = state;
        this.callback = handler;
    }

    /**
     * The casts must match actionKind. A source or callback of another type throws
     * ClassCastException at click time, not at construction.
     */
    @Override
    public Object invoke() {
        switch (actionKind) {
            case 0:
                ((kotlin.jvm.functions.Function1) callback).invoke(new OnTabSelected((AlertsAndHistoryViewModel.EmailDetailsTab) source));
                return kotlin.Unit.INSTANCE;
            case 1:
                // An empty verification code sends nothing.
                if (((UIState) source).getVerificationCode().length() > 0) {
                    ((kotlin.jvm.functions.Function1) callback).invoke(OnVerifyEmailClicked.INSTANCE);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                ((kotlin.jvm.functions.Function1) callback).invoke(new ToggleEnabledEvent(!((SendIssueState) source).isSendLogs()));
                return kotlin.Unit.INSTANCE;
            case 3:
                ((kotlin.jvm.functions.Function1) callback).invoke((AppearanceType) source);
                return kotlin.Unit.INSTANCE;
            case 4:
                ((kotlin.jvm.functions.Function1) callback).invoke((AutoConnectNetworkType) source);
                return kotlin.Unit.INSTANCE;
            case 5:
                ((kotlin.jvm.functions.Function1) callback).invoke((Integer) source);
                return kotlin.Unit.INSTANCE;
            case 6:
                ((kotlin.jvm.functions.Function1) callback).invoke((androidx.compose.runtime.snapshots.SnapshotStateList) source);
                return kotlin.Unit.INSTANCE;
            default:
                // Any kind above 6 treats callback as a Regex and source as text. It returns that
                // call's result instead of the unit value.
                // No app code builds these kinds (a library text helper merged in here); its type,
                // shown as kotlin.text.Regex, has no member b, so it stops here. Original line:
                // return ((Regex) callback).b((SpannableStringBuilder) source);
                throw new UnsupportedOperationException("AlertsHistoryActionInvoker: kind " + actionKind + " (a library text helper over a Regex's minified member b, not in the app)");
        }
    }
}
