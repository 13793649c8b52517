/*
 * Turns a number chosen at construction into one screen event and hands it to onAction, so a
 * single class can stand in for many zero-argument click handlers. Each call to invoke looks up or
 * builds the event for kind, calls onAction exactly once, and returns Unit. Several kinds send
 * equal events. Every value outside 0 to 28 falls to the default branch, which sends
 * ConfirmDeleteEmail.
 */
package app.ui.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import functions.ActionFunction;

import app.map.state.MapEvent;
import app.map.state.MapEvent.OnConnectClicked;
import app.map.state.OnFilterClicked;
import app.map.state.OnTabSelected;
import app.map.state.OnZoomOutClicked;

import app.profile.ui.OnAboutClicked;
import app.profile.ui.OnAccountClicked;
import app.profile.ui.OnDarkWebMonitorClicked;
import mvi.ForceWebPaymentsSubscription;
import mvi.DialogDismissed;
import mvi.HelpUsImproveToggleEvent;
import mvi.ReferralClicked;
import app.profile.ui.OnRateAppClicked;
import app.profile.ui.OnSettingsClicked;
import app.profile.ui.OnShortcutClicked;

import pridanix.tv.ui.screens.settings.OnAutoConnectClicked;
import pridanix.tv.ui.screens.settings.OnBackPressed;

import com.dordarix.vpn.domain.model.user.ShortcutName;
import com.dordarix.vpn.ui.features.map.model.MapTab;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.OnCancelClick;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsHistoryBackEvent;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.ConfirmDeleteEmail;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.RefreshEmails;

public final class ActionInvoker implements ActionFunction {
    /**
     * Selects the event to send; it is final, so each instance always sends the same event.
     */
    public final int kind;
    /**
     * Receives the event; its return value is ignored, and invoke returns Unit instead.
     */
    public final Function1 onAction;

    /**
     * Arguments come callback first and kind second; an unknown kind is not rejected and later
     * produces the default ConfirmDeleteEmail event.
     */
    public ActionInvoker(Function1 onAction, int kind) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public Object invoke() {
        // Most branches pass a shared singleton INSTANCE; the shortcut, auto-connect and tab
        // branches allocate a fresh event on every call, each with a fixed argument.
        switch (kind) {
            case 0:
                OnAccountClicked event = OnAccountClicked.INSTANCE;
                // The event is delivered synchronously before Unit is returned, so any exception
                // from onAction propagates to the caller of invoke.
                onAction.invoke(event);
                return Unit.INSTANCE;
            case 1:
                HelpUsImproveToggleEvent event2 = HelpUsImproveToggleEvent.INSTANCE;
                onAction.invoke(event2);
                return Unit.INSTANCE;
            case 2:
                OnSettingsClicked event3 = OnSettingsClicked.INSTANCE;
                onAction.invoke(event3);
                return Unit.INSTANCE;
            case 3:
                OnDarkWebMonitorClicked event4 = OnDarkWebMonitorClicked.INSTANCE;
                onAction.invoke(event4);
                return Unit.INSTANCE;
            case 4:
                // Kind 4 and kind 19 both send a HELP_CENTER shortcut event, so either number has
                // the same effect.
                OnShortcutClicked event5 = new OnShortcutClicked(
                        ShortcutName.HELP_CENTER);
                onAction.invoke(event5);
                return Unit.INSTANCE;
            case 5:
                // Kind 5 and kind 21 both send the CONTACT_US shortcut event.
                OnShortcutClicked event6 = new OnShortcutClicked(
                        ShortcutName.CONTACT_US);
                onAction.invoke(event6);
                return Unit.INSTANCE;
            case 6:
                // The auto-connect event always carries false; no kind sends true.
                OnAutoConnectClicked event7 = new OnAutoConnectClicked(
                        false);
                onAction.invoke(event7);
                return Unit.INSTANCE;
            case 7:
                OnBackPressed event8 = OnBackPressed.INSTANCE;
                onAction.invoke(event8);
                return Unit.INSTANCE;
            case 8:
                MapEvent.OnLoadAvailableServers event9 = MapEvent.OnLoadAvailableServers.INSTANCE;
                onAction.invoke(event9);
                return Unit.INSTANCE;
            case 9:
                // Kinds 9 and 13 send the same OnSubscribeClick singleton.
                MapEvent.OnSubscribeClick event10 = MapEvent.OnSubscribeClick.INSTANCE;
                onAction.invoke(event10);
                return Unit.INSTANCE;
            case 10:
                OnZoomOutClicked event11 = OnZoomOutClicked.INSTANCE;
                onAction.invoke(event11);
                return Unit.INSTANCE;
            case 11:
                MapEvent.OnSignInClick event12 = MapEvent.OnSignInClick.INSTANCE;
                onAction.invoke(event12);
                return Unit.INSTANCE;
            case 12:
                MapEvent.OnSignUpClick event13 = MapEvent.OnSignUpClick.INSTANCE;
                onAction.invoke(event13);
                return Unit.INSTANCE;
            case 13:
                MapEvent.OnSubscribeClick event14 = MapEvent.OnSubscribeClick.INSTANCE;
                onAction.invoke(event14);
                return Unit.INSTANCE;
            case 14:
                MapEvent.OnDisconnectClick event15 = MapEvent.OnDisconnectClick.INSTANCE;
                onAction.invoke(event15);
                return Unit.INSTANCE;
            case 15:
                // The map sheet's resume button (MapConnectionHeader's onResume): the singleton
                // MapEvent.OnConnectClicked, not the data class of that name (mapMarker, isCountry).
                OnConnectClicked event16 = OnConnectClicked.INSTANCE;
                onAction.invoke(event16);
                return Unit.INSTANCE;
            case 16:
                OnFilterClicked event17 = OnFilterClicked.INSTANCE;
                onAction.invoke(event17);
                return Unit.INSTANCE;
            case 17:
                // Always selects the ALL_COUNTRIES tab; no other MapTab can be sent through this
                // class.
                OnTabSelected event18 = new OnTabSelected(
                        MapTab.ALL_COUNTRIES);
                onAction.invoke(event18);
                return Unit.INSTANCE;
            case 18:
                ReferralClicked event19 = ReferralClicked.INSTANCE;
                onAction.invoke(event19);
                return Unit.INSTANCE;
            case 19:
                OnShortcutClicked event20 = new OnShortcutClicked(
                        ShortcutName.HELP_CENTER);
                onAction.invoke(event20);
                return Unit.INSTANCE;
            case 20:
                // Kind 20 is the only one that sends the MULTI_FACTOR_AUTHENTICATION shortcut.
                OnShortcutClicked event21 = new OnShortcutClicked(
                        ShortcutName.MULTI_FACTOR_AUTHENTICATION);
                onAction.invoke(event21);
                return Unit.INSTANCE;
            case 21:
                OnShortcutClicked event22 = new OnShortcutClicked(
                        ShortcutName.CONTACT_US);
                onAction.invoke(event22);
                return Unit.INSTANCE;
            case 22:
                OnRateAppClicked event23 = OnRateAppClicked.INSTANCE;
                onAction.invoke(event23);
                return Unit.INSTANCE;
            case 23:
                OnAboutClicked event24 = OnAboutClicked.INSTANCE;
                onAction.invoke(event24);
                return Unit.INSTANCE;
            case 24:
                // Kinds 24 and 25 take singletons from the mvi package rather than the profile UI
                // package, but they are delivered the same way.
                ForceWebPaymentsSubscription event25 = ForceWebPaymentsSubscription.INSTANCE;
                onAction.invoke(event25);
                return Unit.INSTANCE;
            case 25:
                DialogDismissed event26 = DialogDismissed.INSTANCE;
                onAction.invoke(event26);
                return Unit.INSTANCE;
            case 26:
                // Kinds 26 to 28 and the default take their events from the dark web monitor
                // packages.
                OnCancelClick event27 = OnCancelClick.INSTANCE;
                onAction.invoke(event27);
                return Unit.INSTANCE;
            case 27:
                AlertsHistoryBackEvent event28 = AlertsHistoryBackEvent.INSTANCE;
                onAction.invoke(event28);
                return Unit.INSTANCE;
            case 28:
                RefreshEmails event29 = RefreshEmails.INSTANCE;
                onAction.invoke(event29);
                return Unit.INSTANCE;
            // Reached by kind 29 and by any other unlisted value, negative ones included, so
            // ConfirmDeleteEmail is sent for all of them.
            default:
                ConfirmDeleteEmail event30 = ConfirmDeleteEmail.INSTANCE;
                onAction.invoke(event30);
                return Unit.INSTANCE;
        }
    }
}
