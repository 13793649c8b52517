package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.OnBackClicked;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.OnDismissed;
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.FeatureDescriptionEvent;
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionBackEvent;
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionManageEvent;
import com.dordarix.vpn.ui.features.settings.SettingsItemClicked;
import com.dordarix.vpn.ui.features.settings.SettingsOpenEvent;
import com.dordarix.vpn.ui.features.settings.appearance.AppearanceClicked;
import com.dordarix.vpn.ui.features.settings.autoconnect.AutoConnectToggleEvent;
import com.dordarix.vpn.ui.features.settings.autoconnect.AutoConnectClicked;
import com.dordarix.vpn.ui.features.settings.autoconnect.AutoConnectNetworkClicked;

import feedback.FeedbackBackClicked;
import feedback.SendIssueClicked;

import vpnsettings.DnsEvent;
import vpnsettings.KillSwitchEvent;
import vpnsettings.LogoutEvent;
import vpnsettings.ProtocolEvent;
import vpnsettings.ServerEvent;
import vpnsettings.SplitTunnelEvent;

/**
 * Sends a fixed screen event to the callback; {@link #eventKind} selects which one.
 */
public final class AlertsHistoryEventDispatcher implements k8.a_2 {

    public final int eventKind;
    public final k8.c_2 callback;

    public AlertsHistoryEventDispatcher(k8.c_2 callback, int eventKind) {
        this.eventKind = eventKind;
        this.callback = callback;
    }

    /**
     * Each kind sends one fixed event and reads no state, so the same kind always sends the same
     * value. A null callback throws on click, not at construction.
     */
    @Override
    public Object a() {
        switch (eventKind) {
            case 0:
                // Kind 0 is the back action built by the last branch of AlertsHistoryPanels.
                callback.invoke(AlertsHistoryBackEvent.INSTANCE);
                return X7.h_2.a;
            case 1:
                callback.invoke(OnBackClicked.INSTANCE);
                return X7.h_2.a;
            case 2:
                callback.invoke(OnDismissed.INSTANCE);
                return X7.h_2.a;
            case 3:
                callback.invoke(FeatureDescriptionEvent.INSTANCE);
                return X7.h_2.a;
            case 4:
                callback.invoke(FeedbackBackClicked.INSTANCE);
                return X7.h_2.a;
            case 5:
                callback.invoke(SendIssueClicked.INSTANCE);
                return X7.h_2.a;
            case 6:
                callback.invoke(SubscriptionBackEvent.INSTANCE);
                return X7.h_2.a;
            case 7:
                callback.invoke(SubscriptionManageEvent.INSTANCE);
                return X7.h_2.a;
            case 8:
                callback.invoke(SettingsItemClicked.INSTANCE);
                return X7.h_2.a;
            case 9:
                callback.invoke(SettingsOpenEvent.INSTANCE);
                return X7.h_2.a;
            case 10:
                callback.invoke(AppearanceClicked.INSTANCE);
                return X7.h_2.a;
            case 11:
                // Always sends false, whatever the current toggle state.
                callback.invoke(new AutoConnectToggleEvent(false));
                return X7.h_2.a;
            case 12:
                callback.invoke(AutoConnectClicked.INSTANCE);
                return X7.h_2.a;
            case 13:
                callback.invoke(AutoConnectNetworkClicked.INSTANCE);
                return X7.h_2.a;
            case 14:
                callback.invoke(KillSwitchEvent.INSTANCE);
                return X7.h_2.a;
            case 15:
                callback.invoke(SplitTunnelEvent.INSTANCE);
                return X7.h_2.a;
            case 16:
                callback.invoke(DnsEvent.INSTANCE);
                return X7.h_2.a;
            case 17:
                callback.invoke(ProtocolEvent.INSTANCE);
                return X7.h_2.a;
            case 18:
                callback.invoke(ServerEvent.INSTANCE);
                return X7.h_2.a;
            case 19:
                callback.invoke(LogoutEvent.INSTANCE);
                return X7.h_2.a;
            // Kinds outside 0 to 19, negatives included, pass a String rather than an event
            // object. The callback must accept that type as well as the events above.
            default:
                callback.invoke("");
                return X7.h_2.a;
        }
    }
}
