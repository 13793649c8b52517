package app.ui.lambdas;

import app.core.UnitValue;
import app.functions.ActionCallback;
import app.functions.ActionFunction;

import app.map.state.OnConnectClicked;
import app.map.state.OnFavoritesClicked;
import app.map.state.OnFilterClicked;
import app.map.state.OnMapBackClicked;
import app.map.state.OnMyLocationClicked;
import app.map.state.OnSearchClicked;
import app.map.state.OnSearchClosed;
import app.map.state.OnTabSelected;
import app.map.state.OnZoomInClicked;
import app.map.state.OnZoomOutClicked;

import app.profile.ui.OnAboutClicked;
import app.profile.ui.OnAccountClicked;
import app.profile.ui.OnDarkWebMonitorClicked;
import app.profile.ui.OnLogoutClicked;
import app.profile.ui.OnPrivacyPolicyClicked;
import app.profile.ui.OnRateAppClicked;
import app.profile.ui.OnReferralClicked;
import app.profile.ui.OnSettingsClicked;
import app.profile.ui.OnShortcutClicked;
import app.profile.ui.OnSubscriptionClicked;

import pridanix.tv.ui.screens.settings.OnAutoConnectClicked;
import pridanix.tv.ui.screens.settings.OnBackPressed;

import com.dordarix.vpn.domain.model.user.ShortcutName;
import com.dordarix.vpn.ui.features.map.model.MapTab;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AddEmailBackClicked;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsHistoryBackEvent;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.ConfirmDeleteEmail;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.RefreshEmails;

/**
 * A zero-argument action that sends one fixed event to onAction, chosen by kind. Every branch
 * returns UnitValue.INSTANCE, so callers get no result that tells the events apart.
 */
public final class ActionInvoker implements ActionFunction {
    public final int kind;
    public final ActionCallback onAction;

    /**
     * The callback comes first and the kind second. The kind stays fixed for the life of the
     * instance, so one instance always sends the same event.
     */
    public ActionInvoker(ActionCallback onAction, int kind) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 28 select the cases below. Any other value, negatives included, falls to
        // default and sends ConfirmDeleteEmail. A mistyped kind is therefore not rejected; it
        // quietly sends that event instead.
        switch (kind) {
            case 0:
                OnAccountClicked event = OnAccountClicked.INSTANCE;
                onAction.invoke(event);
                return UnitValue.INSTANCE;
            case 1:
                OnSubscriptionClicked event2 = OnSubscriptionClicked.INSTANCE;
                onAction.invoke(event2);
                return UnitValue.INSTANCE;
            case 2:
                OnSettingsClicked event3 = OnSettingsClicked.INSTANCE;
                onAction.invoke(event3);
                return UnitValue.INSTANCE;
            case 3:
                OnDarkWebMonitorClicked event4 = OnDarkWebMonitorClicked.INSTANCE;
                onAction.invoke(event4);
                return UnitValue.INSTANCE;
            case 4:
                // Shortcut, auto-connect and tab events are created fresh on each call. The other
                // events reuse their single INSTANCE.
                OnShortcutClicked event5 = new OnShortcutClicked(
                        ShortcutName.HELP_CENTER);
                onAction.invoke(event5);
                return UnitValue.INSTANCE;
            case 5:
                OnShortcutClicked event6 = new OnShortcutClicked(
                        ShortcutName.CONTACT_US);
                onAction.invoke(event6);
                return UnitValue.INSTANCE;
            case 6:
                // This path always reports auto-connect as false.
                OnAutoConnectClicked event7 = new OnAutoConnectClicked(
                        false);
                onAction.invoke(event7);
                return UnitValue.INSTANCE;
            case 7:
                OnBackPressed event8 = OnBackPressed.INSTANCE;
                onAction.invoke(event8);
                return UnitValue.INSTANCE;
            case 8:
                OnSearchClicked event9 = OnSearchClicked.INSTANCE;
                onAction.invoke(event9);
                return UnitValue.INSTANCE;
            case 9:
                OnZoomInClicked event10 = OnZoomInClicked.INSTANCE;
                onAction.invoke(event10);
                return UnitValue.INSTANCE;
            case 10:
                OnZoomOutClicked event11 = OnZoomOutClicked.INSTANCE;
                onAction.invoke(event11);
                return UnitValue.INSTANCE;
            case 11:
                OnMyLocationClicked event12 = OnMyLocationClicked.INSTANCE;
                onAction.invoke(event12);
                return UnitValue.INSTANCE;
            case 12:
                OnSearchClosed event13 = OnSearchClosed.INSTANCE;
                onAction.invoke(event13);
                return UnitValue.INSTANCE;
            case 13:
                OnFavoritesClicked event14 = OnFavoritesClicked.INSTANCE;
                onAction.invoke(event14);
                return UnitValue.INSTANCE;
            case 14:
                OnMapBackClicked event15 = OnMapBackClicked.INSTANCE;
                onAction.invoke(event15);
                return UnitValue.INSTANCE;
            case 15:
                OnConnectClicked event16 = OnConnectClicked.INSTANCE;
                onAction.invoke(event16);
                return UnitValue.INSTANCE;
            case 16:
                OnFilterClicked event17 = OnFilterClicked.INSTANCE;
                onAction.invoke(event17);
                return UnitValue.INSTANCE;
            case 17:
                // Always selects ALL_COUNTRIES. No other tab can be reached through this class.
                OnTabSelected event18 = new OnTabSelected(
                        MapTab.ALL_COUNTRIES);
                onAction.invoke(event18);
                return UnitValue.INSTANCE;
            case 18:
                OnReferralClicked event19 = OnReferralClicked.INSTANCE;
                onAction.invoke(event19);
                return UnitValue.INSTANCE;
            // Case 19 sends the same HELP_CENTER shortcut as case 4, and case 21 the same
            // CONTACT_US shortcut as case 5. Callers choose by number, so renumbering must keep
            // both numbers of each pair mapped.
            case 19:
                OnShortcutClicked event20 = new OnShortcutClicked(
                        ShortcutName.HELP_CENTER);
                onAction.invoke(event20);
                return UnitValue.INSTANCE;
            case 20:
                OnShortcutClicked event21 = new OnShortcutClicked(
                        ShortcutName.MULTI_FACTOR_AUTHENTICATION);
                onAction.invoke(event21);
                return UnitValue.INSTANCE;
            case 21:
                OnShortcutClicked event22 = new OnShortcutClicked(
                        ShortcutName.CONTACT_US);
                onAction.invoke(event22);
                return UnitValue.INSTANCE;
            case 22:
                OnRateAppClicked event23 = OnRateAppClicked.INSTANCE;
                onAction.invoke(event23);
                return UnitValue.INSTANCE;
            case 23:
                OnAboutClicked event24 = OnAboutClicked.INSTANCE;
                onAction.invoke(event24);
                return UnitValue.INSTANCE;
            case 24:
                OnLogoutClicked event25 = OnLogoutClicked.INSTANCE;
                onAction.invoke(event25);
                return UnitValue.INSTANCE;
            case 25:
                OnPrivacyPolicyClicked event26 = OnPrivacyPolicyClicked.INSTANCE;
                onAction.invoke(event26);
                return UnitValue.INSTANCE;
            case 26:
                AddEmailBackClicked event27 = AddEmailBackClicked.INSTANCE;
                onAction.invoke(event27);
                return UnitValue.INSTANCE;
            case 27:
                AlertsHistoryBackEvent event28 = AlertsHistoryBackEvent.INSTANCE;
                onAction.invoke(event28);
                return UnitValue.INSTANCE;
            case 28:
                RefreshEmails event29 = RefreshEmails.INSTANCE;
                onAction.invoke(event29);
                return UnitValue.INSTANCE;
            // Reached by kind 29 and by every kind not listed above.
            default:
                ConfirmDeleteEmail event30 = ConfirmDeleteEmail.INSTANCE;
                onAction.invoke(event30);
                return UnitValue.INSTANCE;
        }
    }
}
