package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.OnBackClicked;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.OnDismissed;
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.FeatureDescriptionEvent;
// import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionBackEvent; (exists nowhere)
// import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionManageEvent; (exists nowhere)
import com.dordarix.vpn.ui.features.settings.SettingsItemClicked;
import com.dordarix.vpn.ui.features.settings.SettingsOpenEvent;
// import com.dordarix.vpn.ui.features.settings.appearance.AppearanceClicked; (exists nowhere)
import com.dordarix.vpn.ui.features.settings.autoconnect.AutoConnectToggleEvent;
// import com.dordarix.vpn.ui.features.settings.autoconnect.AutoConnectClicked; (exists nowhere)
// import com.dordarix.vpn.ui.features.settings.autoconnect.AutoConnectNetworkClicked; (exists nowhere)

// import feedback.FeedbackBackClicked; (exists nowhere)
// import feedback.SendIssueClicked; (exists nowhere)

import vpnsettings.DnsEvent;
import vpnsettings.KillSwitchEvent;
import vpnsettings.LogoutEvent;
import vpnsettings.ProtocolEvent;
import vpnsettings.ServerEvent;
import vpnsettings.SplitTunnelEvent;

/**
 * Sends a fixed screen event to the callback; {@link #eventKind} selects which one.
 */
public final class AlertsHistoryEventDispatcher implements functions.ActionFunction {

    public final int eventKind;
    public final kotlin.jvm.functions.Function1 callback;

    public AlertsHistoryEventDispatcher(kotlin.jvm.functions.Function1 callback, int eventKind) {
        this.eventKind = eventKind;
        this.callback = callback;
    }

    /**
     * Each kind sends one fixed event and reads no state, so the same kind always sends the same
     * value. A null callback throws on click, not at construction.
     */
    @Override
    public Object invoke() {
        switch (eventKind) {
            case 0:
                // Kind 0 is the back action built by the last branch of AlertsHistoryPanels.
                callback.invoke(AlertsHistoryBackEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:
                callback.invoke(OnBackClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:
                callback.invoke(OnDismissed.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 3:
                // FeatureDescriptionEvent is only the marker interface: the object event of this kind exists nowhere.
                if (true) throw new UnsupportedOperationException("FeatureDescriptionEvent.INSTANCE (kind " + eventKind + ")");
                // callback.invoke(FeatureDescriptionEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 4:
                // FeedbackBackClicked exists nowhere (the kind-switch join awaits its feature's event).
                if (true) throw new UnsupportedOperationException("feedback.FeedbackBackClicked (kind " + eventKind + ")");
                // callback.invoke(FeedbackBackClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 5:
                // SendIssueClicked exists nowhere (the kind-switch join awaits its feature's event).
                if (true) throw new UnsupportedOperationException("feedback.SendIssueClicked (kind " + eventKind + ")");
                // callback.invoke(SendIssueClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 6:
                // SubscriptionBackEvent exists nowhere (the kind-switch join awaits its feature's event).
                if (true) throw new UnsupportedOperationException("com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionBackEvent (kind " + eventKind + ")");
                // callback.invoke(SubscriptionBackEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 7:
                // SubscriptionManageEvent exists nowhere (the kind-switch join awaits its feature's event).
                if (true) throw new UnsupportedOperationException("com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionManageEvent (kind " + eventKind + ")");
                // callback.invoke(SubscriptionManageEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 8:
                callback.invoke(SettingsItemClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 9:
                callback.invoke(SettingsOpenEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 10:
                // AppearanceClicked exists nowhere (the kind-switch join awaits its feature's event).
                if (true) throw new UnsupportedOperationException("com.dordarix.vpn.ui.features.settings.appearance.AppearanceClicked (kind " + eventKind + ")");
                // callback.invoke(AppearanceClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 11:
                // Always sends false, whatever the current toggle state.
                callback.invoke(new AutoConnectToggleEvent(false));
                return kotlin.Unit.INSTANCE;
            case 12:
                // AutoConnectClicked exists nowhere (the kind-switch join awaits its feature's event).
                if (true) throw new UnsupportedOperationException("com.dordarix.vpn.ui.features.settings.autoconnect.AutoConnectClicked (kind " + eventKind + ")");
                // callback.invoke(AutoConnectClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 13:
                // AutoConnectNetworkClicked exists nowhere (the kind-switch join awaits its feature's event).
                if (true) throw new UnsupportedOperationException("com.dordarix.vpn.ui.features.settings.autoconnect.AutoConnectNetworkClicked (kind " + eventKind + ")");
                // callback.invoke(AutoConnectNetworkClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 14:
                callback.invoke(KillSwitchEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 15:
                callback.invoke(SplitTunnelEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 16:
                callback.invoke(DnsEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 17:
                callback.invoke(ProtocolEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 18:
                callback.invoke(ServerEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 19:
                callback.invoke(LogoutEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Kinds outside 0 to 19, negatives included, pass a String rather than an event
            // object. The callback must accept that type as well as the events above.
            default:
                callback.invoke("");
                return kotlin.Unit.INSTANCE;
        }
    }
}
