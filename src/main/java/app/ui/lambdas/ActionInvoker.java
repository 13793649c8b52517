package app.ui.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import functions.ActionFunction;

import app.map.state.OnConnectClicked;
// import app.map.state.OnFavoritesClicked; (exists nowhere)
// import app.map.state.OnFilterClicked; (exists nowhere)
// import app.map.state.OnMapBackClicked; (exists nowhere)
// import app.map.state.OnMyLocationClicked; (exists nowhere)
// import app.map.state.OnSearchClicked; (exists nowhere)
// import app.map.state.OnSearchClosed; (exists nowhere)
import app.map.state.OnTabSelected;
// import app.map.state.OnZoomInClicked; (exists nowhere)
// import app.map.state.OnZoomOutClicked; (exists nowhere)

// import app.profile.ui.OnAboutClicked; (exists nowhere)
// import app.profile.ui.OnAccountClicked; (exists nowhere)
import app.profile.ui.OnDarkWebMonitorClicked;
import mvi.ForceWebPaymentsSubscription;
import mvi.DialogDismissed;
// import app.profile.ui.OnRateAppClicked; (exists nowhere)
// import app.profile.ui.OnReferralClicked; (exists nowhere)
// import app.profile.ui.OnSettingsClicked; (exists nowhere)
import app.profile.ui.OnShortcutClicked;
// import app.profile.ui.OnSubscriptionClicked; (exists nowhere)

import pridanix.tv.ui.screens.settings.OnAutoConnectClicked;
// import pridanix.tv.ui.screens.settings.OnBackPressed; (exists nowhere)

import com.dordarix.vpn.domain.model.user.ShortcutName;
import com.dordarix.vpn.ui.features.map.model.MapTab;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.OnCancelClick;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsHistoryBackEvent;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.ConfirmDeleteEmail;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.RefreshEmails;

/**
 * A zero-argument action that sends one fixed event to onAction, chosen by kind. Every branch
 * returns UnitValue.INSTANCE, so callers get no result that tells the events apart.
 */
public final class ActionInvoker implements ActionFunction {
    public final int kind;
    public final Function1 onAction;

    /**
     * The callback comes first and the kind second. The kind stays fixed for the life of the
     * instance, so one instance always sends the same event.
     */
    public ActionInvoker(Function1 onAction, int kind) {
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
                // OnAccountClicked exists nowhere, so this kind cannot send its event.
                if (true) throw new UnsupportedOperationException("OnAccountClicked exists nowhere");
                // OnAccountClicked event = OnAccountClicked.INSTANCE;
                // onAction.invoke(event);
                return Unit.INSTANCE;
            case 1:
                // OnSubscriptionClicked exists nowhere, so this kind cannot send its event.
                if (true) throw new UnsupportedOperationException("OnSubscriptionClicked exists nowhere");
                // OnSubscriptionClicked event2 = OnSubscriptionClicked.INSTANCE;
                // onAction.invoke(event2);
                return Unit.INSTANCE;
            case 2:
                // OnSettingsClicked exists nowhere, so this kind cannot send its event.
                if (true) throw new UnsupportedOperationException("OnSettingsClicked exists nowhere");
                // OnSettingsClicked event3 = OnSettingsClicked.INSTANCE;
                // onAction.invoke(event3);
                return Unit.INSTANCE;
            case 3:
                OnDarkWebMonitorClicked event4 = OnDarkWebMonitorClicked.INSTANCE;
                onAction.invoke(event4);
                return Unit.INSTANCE;
            case 4:
                // Shortcut, auto-connect and tab events are created fresh on each call. The other
                // events reuse their single INSTANCE.
                OnShortcutClicked event5 = new OnShortcutClicked(
                        ShortcutName.HELP_CENTER);
                onAction.invoke(event5);
                return Unit.INSTANCE;
            case 5:
                OnShortcutClicked event6 = new OnShortcutClicked(
                        ShortcutName.CONTACT_US);
                onAction.invoke(event6);
                return Unit.INSTANCE;
            case 6:
                // This path always reports auto-connect as false.
                OnAutoConnectClicked event7 = new OnAutoConnectClicked(
                        false);
                onAction.invoke(event7);
                return Unit.INSTANCE;
            case 7:
                // OnBackPressed exists nowhere, so this kind cannot send its event.
                if (true) throw new UnsupportedOperationException("OnBackPressed exists nowhere");
                // OnBackPressed event8 = OnBackPressed.INSTANCE;
                // onAction.invoke(event8);
                return Unit.INSTANCE;
            case 8:
                // OnSearchClicked exists nowhere, so this kind cannot send its event.
                if (true) throw new UnsupportedOperationException("OnSearchClicked exists nowhere");
                // OnSearchClicked event9 = OnSearchClicked.INSTANCE;
                // onAction.invoke(event9);
                return Unit.INSTANCE;
            case 9:
                // OnZoomInClicked exists nowhere, so this kind cannot send its event.
                if (true) throw new UnsupportedOperationException("OnZoomInClicked exists nowhere");
                // OnZoomInClicked event10 = OnZoomInClicked.INSTANCE;
                // onAction.invoke(event10);
                return Unit.INSTANCE;
            case 10:
                // OnZoomOutClicked exists nowhere, so this kind cannot send its event.
                if (true) throw new UnsupportedOperationException("OnZoomOutClicked exists nowhere");
                // OnZoomOutClicked event11 = OnZoomOutClicked.INSTANCE;
                // onAction.invoke(event11);
                return Unit.INSTANCE;
            case 11:
                // OnMyLocationClicked exists nowhere, so this kind cannot send its event.
                if (true) throw new UnsupportedOperationException("OnMyLocationClicked exists nowhere");
                // OnMyLocationClicked event12 = OnMyLocationClicked.INSTANCE;
                // onAction.invoke(event12);
                return Unit.INSTANCE;
            case 12:
                // OnSearchClosed exists nowhere, so this kind cannot send its event.
                if (true) throw new UnsupportedOperationException("OnSearchClosed exists nowhere");
                // OnSearchClosed event13 = OnSearchClosed.INSTANCE;
                // onAction.invoke(event13);
                return Unit.INSTANCE;
            case 13:
                // OnFavoritesClicked exists nowhere, so this kind cannot send its event.
                if (true) throw new UnsupportedOperationException("OnFavoritesClicked exists nowhere");
                // OnFavoritesClicked event14 = OnFavoritesClicked.INSTANCE;
                // onAction.invoke(event14);
                return Unit.INSTANCE;
            case 14:
                // OnMapBackClicked exists nowhere, so this kind cannot send its event.
                if (true) throw new UnsupportedOperationException("OnMapBackClicked exists nowhere");
                // OnMapBackClicked event15 = OnMapBackClicked.INSTANCE;
                // onAction.invoke(event15);
                return Unit.INSTANCE;
            case 15:
                // app.map.state.OnConnectClicked needs a marker; a singleton form exists nowhere.
                if (true) throw new UnsupportedOperationException("OnConnectClicked.INSTANCE exists nowhere");
                // OnConnectClicked event16 = OnConnectClicked.INSTANCE;
                // onAction.invoke(event16);
                return Unit.INSTANCE;
            case 16:
                // OnFilterClicked exists nowhere, so this kind cannot send its event.
                if (true) throw new UnsupportedOperationException("OnFilterClicked exists nowhere");
                // OnFilterClicked event17 = OnFilterClicked.INSTANCE;
                // onAction.invoke(event17);
                return Unit.INSTANCE;
            case 17:
                // Always selects ALL_COUNTRIES. No other tab can be reached through this class.
                OnTabSelected event18 = new OnTabSelected(
                        MapTab.ALL_COUNTRIES);
                onAction.invoke(event18);
                return Unit.INSTANCE;
            case 18:
                // OnReferralClicked exists nowhere, so this kind cannot send its event.
                if (true) throw new UnsupportedOperationException("OnReferralClicked exists nowhere");
                // OnReferralClicked event19 = OnReferralClicked.INSTANCE;
                // onAction.invoke(event19);
                return Unit.INSTANCE;
            // Case 19 sends the same HELP_CENTER shortcut as case 4, and case 21 the same
            // CONTACT_US shortcut as case 5. Callers choose by number, so renumbering must keep
            // both numbers of each pair mapped.
            case 19:
                OnShortcutClicked event20 = new OnShortcutClicked(
                        ShortcutName.HELP_CENTER);
                onAction.invoke(event20);
                return Unit.INSTANCE;
            case 20:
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
                // OnRateAppClicked exists nowhere, so this kind cannot send its event.
                if (true) throw new UnsupportedOperationException("OnRateAppClicked exists nowhere");
                // OnRateAppClicked event23 = OnRateAppClicked.INSTANCE;
                // onAction.invoke(event23);
                return Unit.INSTANCE;
            case 23:
                // OnAboutClicked exists nowhere, so this kind cannot send its event.
                if (true) throw new UnsupportedOperationException("OnAboutClicked exists nowhere");
                // OnAboutClicked event24 = OnAboutClicked.INSTANCE;
                // onAction.invoke(event24);
                return Unit.INSTANCE;
            case 24:
                ForceWebPaymentsSubscription event25 = ForceWebPaymentsSubscription.INSTANCE;
                onAction.invoke(event25);
                return Unit.INSTANCE;
            case 25:
                DialogDismissed event26 = DialogDismissed.INSTANCE;
                onAction.invoke(event26);
                return Unit.INSTANCE;
            case 26:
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
            // Reached by kind 29 and by every kind not listed above.
            default:
                ConfirmDeleteEmail event30 = ConfirmDeleteEmail.INSTANCE;
                onAction.invoke(event30);
                return Unit.INSTANCE;
        }
    }
}
