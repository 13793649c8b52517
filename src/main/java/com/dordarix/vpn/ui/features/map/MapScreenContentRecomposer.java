/*
 * Records every argument of one MapScreenContent call plus its two flag words, so the call can be
 * run again later with only a Composer. invoke reads the stored fields, adjusts the flags, and
 * calls MapScreenKt.MapScreenContent with the same arguments in the same order, returning Unit.
 * Nothing is recomputed, so a later run shows the state and callbacks captured at construction.
 */
package com.dordarix.vpn.ui.features.map;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import com.dordarix.vpn.domain.model.user.PurchaseChannel;
import com.dordarix.vpn.ui.features.map.model.MapTab;

import expiration.SubscriptionExpiration;

import functions.ActionCallback;
import functions.ActionFunction;
import functions.ComposableFunction;

import vpn.data.MapInformation;

import java.util.List;
import java.util.Map;

public final class MapScreenContentRecomposer implements ComposableFunction {
    /**
     * Cast to Function1 in invoke, so the object must also implement that interface.
     */
    public final ActionCallback onSelected;
    public final List citiesOfSelectedCountry;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean isRegistered;
    /**
     * Second flag word of the recorded call. It goes through updateChangedFlags without the bit-0
     * change applied to changed.
     */
    public final int changedDefault;
    public final Map countriesMap;
    public final boolean isDialogVisible;
    public final SubscriptionExpiration appDialog;
    public final PurchaseChannel purchaseChannel;
    public final boolean isSubscriptionRecurring;
    /**
     * Cast to Function0 in invoke.
     */
    public final ActionFunction onDismiss;
    public final MapTab mapTab;
    public final boolean isLoadingAuthLinks;
    public final boolean isSubscriptionActive;
    public final String searchText;
    public final boolean isUserHasActiveSubscription;
    public final List favouriteMarkers;
    public final boolean isRegistrationDataLoaded;
    public final String subscriptionExpiration;
    public final MapInformation state;
    public final int subscriptionDaysLeft;
    /**
     * First flag word of the recorded call. invoke sets its lowest bit before passing it on.
     */
    public final int changed;

    /**
     * Parameters follow MapScreenContent's argument order, not the field declaration order. A new
     * argument must be added here, as a field, and at the same position in invoke.
     */
    public MapScreenContentRecomposer(MapInformation state, List citiesOfSelectedCountry, boolean isRegistered, boolean isUserHasActiveSubscription, boolean isRegistrationDataLoaded, Map countriesMap, String subscriptionExpiration, List favouriteMarkers, boolean isLoadingAuthLinks, ActionCallback onSelected, ActionFunction onDismiss, boolean isSubscriptionRecurring, boolean isSubscriptionActive, PurchaseChannel purchaseChannel, SubscriptionExpiration appDialog, int subscriptionDaysLeft, androidx.compose.ui.Modifier modifier, MapTab mapTab, String searchText, boolean isDialogVisible, int changed, int changedDefault) {
        this.state = state;
        this.citiesOfSelectedCountry = citiesOfSelectedCountry;
        this.isRegistered = isRegistered;
        this.isUserHasActiveSubscription = isUserHasActiveSubscription;
        this.isRegistrationDataLoaded = isRegistrationDataLoaded;
        this.countriesMap = countriesMap;
        this.subscriptionExpiration = subscriptionExpiration;
        this.favouriteMarkers = favouriteMarkers;
        this.isLoadingAuthLinks = isLoadingAuthLinks;
        this.onSelected = onSelected;
        this.onDismiss = onDismiss;
        this.isSubscriptionRecurring = isSubscriptionRecurring;
        this.isSubscriptionActive = isSubscriptionActive;
        this.purchaseChannel = purchaseChannel;
        this.appDialog = appDialog;
        this.subscriptionDaysLeft = subscriptionDaysLeft;
        this.modifier = modifier;
        this.mapTab = mapTab;
        this.searchText = searchText;
        this.isDialogVisible = isDialogVisible;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // OR 1 sets bit 0 before the update: a stored changed of 6 becomes 7, and 7 stays 7.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChangedDefault = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedDefault);
        MapInformation currentState = this.state;
        Map countries = this.countriesMap;
        String expiration = this.subscriptionExpiration;
        SubscriptionExpiration dialog = this.appDialog;
        androidx.compose.ui.Modifier contentModifier = this.modifier;
        String search = this.searchText;
        boolean dialogVisible = this.isDialogVisible;
        // The argument order must match MapScreenContent exactly. Several booleans sit side by
        // side, so swapping two of them would still compile and pass the wrong values.
        MapScreenKt.MapScreenContent(currentState, this.citiesOfSelectedCountry, this.isRegistered, this.isUserHasActiveSubscription, this.isRegistrationDataLoaded, countries, expiration, this.favouriteMarkers, this.isLoadingAuthLinks, (kotlin.jvm.functions.Function1) this.onSelected, (kotlin.jvm.functions.Function0) this.onDismiss, this.isSubscriptionRecurring, this.isSubscriptionActive, this.purchaseChannel, dialog, this.subscriptionDaysLeft, contentModifier, this.mapTab, search, dialogVisible, composer, updatedChanged, updatedChangedDefault);
        return Unit.INSTANCE;
    }
}
