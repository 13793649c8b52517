/*
 * Turns a click into one fixed event object and sends it to a single callback, chosen by the
 * integer kind given at construction. One class serves many screens: this screen's back event, the
 * verify-email, feature description, feedback, subscriptions, settings, auto-connect and VPN
 * settings events all share it. A new event therefore needs a kind number no caller already uses.
 * Every branch returns the unit value.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.OnBackClicked;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.OnDismissed;
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.FeatureDescriptionEvent;
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionBackEvent;
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionManageEvent;
import com.dordarix.vpn.ui.features.settings.SettingsItemClicked;
import com.dordarix.vpn.ui.features.settings.SettingsOpenEvent;
import com.dordarix.vpn.ui.features.settings.appearance.OnNavigateBack;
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
public final class AlertsHistoryEventDispatcher implements functions.ActionFunction {

    /**
     * The numbering is fixed by the switch in invoke, so renumbering a case changes what existing
     * callers send.
     */
    public final int eventKind;
    /**
     * Receives exactly one argument per invoke call. Nothing is sent before the action runs.
     */
    public final kotlin.jvm.functions.Function1 callback;

    public AlertsHistoryEventDispatcher(kotlin.jvm.functions.Function1 callback, int eventKind) {
        this.eventKind = eventKind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (eventKind) {
            // Kinds 0 to 2 send this screen's back event and the verify-email screen's back and
            // dismiss events.
            case 0:
                callback.invoke(AlertsHistoryBackEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:
                callback.invoke(OnBackClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:
                callback.invoke(OnDismissed.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 3:
                callback.invoke(FeatureDescriptionEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Kinds 4 and 5 come from the feedback package, 6 and 7 from subscriptions, and 8 and
            // 9 from settings.
            case 4:
                callback.invoke(FeedbackBackClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 5:
                callback.invoke(SendIssueClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 6:
                callback.invoke(SubscriptionBackEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 7:
                callback.invoke(SubscriptionManageEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 8:
                callback.invoke(SettingsItemClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 9:
                callback.invoke(SettingsOpenEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 10:
                // The appearance screen's top-bar back (AppUtils builds this kind).
                callback.invoke(OnNavigateBack.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Unlike the other kinds, this one builds a new event object on every click, always
            // with the toggle value false. The other branches reuse singleton instances.
            case 11:
                callback.invoke(new AutoConnectToggleEvent(false));
                return kotlin.Unit.INSTANCE;
            case 12:
                callback.invoke(AutoConnectClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 13:
                callback.invoke(AutoConnectNetworkClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Kinds 14 to 19 send the events from the vpnsettings package, one per kind.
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
            // Any kind outside 0 to 19 still calls the callback, but passes a String rather than
            // an event object.
            default:
                callback.invoke("");
                return kotlin.Unit.INSTANCE;
        }
    }
}
