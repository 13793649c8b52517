package pridanix.tv.ui.screens.allservers;

import androidx.compose.runtime.Z_2;

import com.dordarix.vpn.ui.features.map.MapViewModel;
import com.dordarix.vpn.ui.features.profile.subscriptions.model.SubscriptionScreenType;

import vpn.data.MapMarker;
import app.map.state.MapUiState;
import app.map.state.OnConnectClicked;

/**
 * Gate run when a server marker is picked. The connect event reaches the view model only for a
 * signed-in, registered user with an active subscription; otherwise exactly one of the four
 * callbacks fires. Every caseIndex value runs the same checks.
 */
public final class SubscriptionCheckAction implements k8.c_2 {

    public final MapViewModel viewModel;
    public final Z_2 uiState;
    public final Z_2 screenType;
    public final k8.a_2 onSignedOut;
    public final k8.a_2 onNoAccount;
    public final k8.a_2 onGoogleSubscription;
    public final k8.a_2 onOtherSubscription;
    public final Z_2 loggedIn;

    public final int caseIndex;

    public SubscriptionCheckAction(
            k8.a_2 onSignedOut,
            k8.a_2 onNoAccount,
            k8.a_2 onGoogleSubscription,
            k8.a_2 onOtherSubscription,
            MapViewModel viewModel,
            Z_2 loggedIn,
            Z_2 uiState,
            Z_2 screenType,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.onSignedOut = onSignedOut;
        this.onNoAccount = onNoAccount;
        this.onGoogleSubscription = onGoogleSubscription;
        this.onOtherSubscription = onOtherSubscription;
        this.viewModel = viewModel;
        this.loggedIn = loggedIn;
        this.uiState = uiState;
        this.screenType = screenType;
    }

    @Override
    public final Object invoke(Object marker) {
        MapMarker mapMarker = (MapMarker) marker;
        // The login, registration and subscription values are read each time a marker is picked,
        // not at construction, so each decision follows the latest values.
        switch (caseIndex) {
            case 0: {
                Boolean isLoggedIn = (Boolean) this.loggedIn.getValue();
                // getClass() throws NullPointerException when the login value is null, so a
                // missing value fails before any callback runs.
                isLoggedIn.getClass();
                if (!isLoggedIn) {
                    this.onSignedOut.a();
                } else {
                    // Checks run in a fixed order: sign-in, then registration, then subscription.
                    // The first one that fails decides the callback, so an unregistered user never
                    // reaches the subscription branch.
                    if (!((MapUiState) this.uiState.getValue()).isRegistered) {
                        this.onNoAccount.a();
                    } else if (!((MapUiState) this.uiState.getValue()).isUserHasActiveSubscription) {
                        // Any screen type other than GOOGLE_SUBSCRIPTIONS, null included, goes to
                        // onOtherSubscription.
                        if ((SubscriptionScreenType) this.screenType.getValue() == SubscriptionScreenType.GOOGLE_SUBSCRIPTIONS) {
                            this.onGoogleSubscription.a();
                        } else {
                            this.onOtherSubscription.a();
                        }
                    } else {
                        // On this path the second OnConnectClicked argument is always false.
                        this.viewModel.handleEvent(new OnConnectClicked(mapMarker, false));
                    }
                }
                return X7.h_2.a;
            }
            case 1: {
                Boolean isLoggedIn = (Boolean) this.loggedIn.getValue();
                isLoggedIn.getClass();
                if (!isLoggedIn) {
                    this.onSignedOut.a();
                } else {
                    if (!((MapUiState) this.uiState.getValue()).isRegistered) {
                        this.onNoAccount.a();
                    } else if (!((MapUiState) this.uiState.getValue()).isUserHasActiveSubscription) {
                        if ((SubscriptionScreenType) this.screenType.getValue() == SubscriptionScreenType.GOOGLE_SUBSCRIPTIONS) {
                            this.onGoogleSubscription.a();
                        } else {
                            this.onOtherSubscription.a();
                        }
                    } else {
                        this.viewModel.handleEvent(new OnConnectClicked(mapMarker, false));
                    }
                }
                return X7.h_2.a;
            }
            default: {
                // Unboxing a null login value here also throws NullPointerException.
                if (!(Boolean) this.loggedIn.getValue()) {
                    this.onSignedOut.a();
                } else {
                    if (!((MapUiState) this.uiState.getValue()).isRegistered) {
                        this.onNoAccount.a();
                    } else if (!((MapUiState) this.uiState.getValue()).isUserHasActiveSubscription) {
                        if ((SubscriptionScreenType) this.screenType.getValue() == SubscriptionScreenType.GOOGLE_SUBSCRIPTIONS) {
                            this.onGoogleSubscription.a();
                        } else {
                            this.onOtherSubscription.a();
                        }
                    } else {
                        this.viewModel.handleEvent(new OnConnectClicked(mapMarker, false));
                    }
                }
                return X7.h_2.a;
            }
        }
    }
}
