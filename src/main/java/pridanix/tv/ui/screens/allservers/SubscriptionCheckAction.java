/*
 * Decides what choosing a server does. It checks sign-in, then registration, then an active
 * subscription, and asks the MapViewModel to connect to the marker only when all three pass. Each
 * failed check runs exactly one callback and stops, with the subscription callback chosen by the
 * current SubscriptionScreenType. All state is read at invoke time, and all three switch branches
 * apply the same chain, so caseIndex does not alter the outcome.
 */
package pridanix.tv.ui.screens.allservers;

import androidx.compose.runtime.State;

import com.dordarix.vpn.ui.features.map.MapViewModel;
import com.dordarix.vpn.ui.features.profile.subscriptions.model.SubscriptionScreenType;

import vpn.data.MapMarker;
import app.map.state.MapUiState;
import app.map.state.OnConnectClicked;

public final class SubscriptionCheckAction implements kotlin.jvm.functions.Function1 {

    public final MapViewModel viewModel;
    public final State uiState;
    public final State screenType;
    public final kotlin.jvm.functions.Function0 onSignedOut;
    public final kotlin.jvm.functions.Function0 onNoAccount;
    public final kotlin.jvm.functions.Function0 onGoogleSubscription;
    public final kotlin.jvm.functions.Function0 onOtherSubscription;
    public final State loggedIn;

    public final int caseIndex;

    /**
     * Constructor order differs from field order: the four callbacks come first, then viewModel,
     * loggedIn, uiState and screenType. All four callbacks are Function0, so a swap among them
     * compiles but runs the wrong callback.
     */
    public SubscriptionCheckAction(
            kotlin.jvm.functions.Function0 onSignedOut,
            kotlin.jvm.functions.Function0 onNoAccount,
            kotlin.jvm.functions.Function0 onGoogleSubscription,
            kotlin.jvm.functions.Function0 onOtherSubscription,
            MapViewModel viewModel,
            State loggedIn,
            State uiState,
            State screenType,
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
        // Only viewModel.connect receives the marker; the callbacks take no arguments, so the
        // chosen server is not passed to them.
        MapMarker mapMarker = (MapMarker) marker;
        switch (caseIndex) {
            case 0: {
                Boolean isLoggedIn = (Boolean) this.loggedIn.getValue();
                // getClass makes a null loggedIn value throw NullPointerException before any check
                // runs; the default branch gets the same effect from unboxing.
                isLoggedIn.getClass();
                if (!isLoggedIn) {
                    this.onSignedOut.invoke();
                } else {
                    // uiState is read again for each check, so the registration and subscription
                    // tests each see the value current at that moment.
                    if (!((MapUiState) this.uiState.getValue()).isRegistered()) {
                        this.onNoAccount.invoke();
                    } else if (!((MapUiState) this.uiState.getValue()).isUserHasActiveSubscription()) {
                        // Example: a user who is signed in and registered but has no active
                        // subscription, with a screen type of GOOGLE_SUBSCRIPTIONS, gets
                        // onGoogleSubscription. Any other screen type, including null, gets
                        // onOtherSubscription, and connect is called in neither case.
                        if ((SubscriptionScreenType) this.screenType.getValue() == SubscriptionScreenType.GOOGLE_SUBSCRIPTIONS) {
                            this.onGoogleSubscription.invoke();
                        } else {
                            this.onOtherSubscription.invoke();
                        }
                    } else {
                        this.viewModel.connect(mapMarker);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Boolean isLoggedIn = (Boolean) this.loggedIn.getValue();
                isLoggedIn.getClass();
                if (!isLoggedIn) {
                    this.onSignedOut.invoke();
                } else {
                    if (!((MapUiState) this.uiState.getValue()).isRegistered()) {
                        this.onNoAccount.invoke();
                    } else if (!((MapUiState) this.uiState.getValue()).isUserHasActiveSubscription()) {
                        if ((SubscriptionScreenType) this.screenType.getValue() == SubscriptionScreenType.GOOGLE_SUBSCRIPTIONS) {
                            this.onGoogleSubscription.invoke();
                        } else {
                            this.onOtherSubscription.invoke();
                        }
                    } else {
                        this.viewModel.connect(mapMarker);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                if (!(Boolean) this.loggedIn.getValue()) {
                    this.onSignedOut.invoke();
                } else {
                    if (!((MapUiState) this.uiState.getValue()).isRegistered()) {
                        this.onNoAccount.invoke();
                    } else if (!((MapUiState) this.uiState.getValue()).isUserHasActiveSubscription()) {
                        if ((SubscriptionScreenType) this.screenType.getValue() == SubscriptionScreenType.GOOGLE_SUBSCRIPTIONS) {
                            this.onGoogleSubscription.invoke();
                        } else {
                            this.onOtherSubscription.invoke();
                        }
                    } else {
                        this.viewModel.connect(mapMarker);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
