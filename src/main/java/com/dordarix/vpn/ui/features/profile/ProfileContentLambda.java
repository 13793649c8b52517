/*
 * Stores the profile screen's user data, three visibility flags, purchase channel, subscription
 * expiration, selected tab and content callback, then forwards them to AppUtils.profileContent
 * together with a Composer when invoked. The only value it changes is the flag word, and the
 * return value is Unit.
 */
package com.dordarix.vpn.ui.features.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dordarix.vpn.domain.model.user.PurchaseChannel;

import app.ui.helpers.AppUtils;

import profile.model.UserInformation;

/**
 * Replays AppUtils.profileContent with the captured profile state, so repeated invocations render the same values.
 */
public final class ProfileContentLambda implements kotlin.jvm.functions.Function2 {

    public final UserInformation state;
    public final boolean showBanner;
    public final boolean showDiscount;
    public final boolean showRestore;
    public final PurchaseChannel channel;
    public final expiration.SubscriptionExpiration onAction;
    public final int selectedTab;
    public final kotlin.jvm.functions.Function1 content;
    public final int changedFlags;

    public ProfileContentLambda(UserInformation userInformation, boolean z, boolean z2, boolean z3, PurchaseChannel purchaseChannel, expiration.SubscriptionExpiration entries, int i, kotlin.jvm.functions.Function1 callback, int i2) {
        this.state = userInformation;
        this.showBanner = z;
        this.showDiscount = z2;
        this.showRestore = z3;
        this.channel = purchaseChannel;
        this.onAction = entries;
        this.selectedTab = i;
        this.content = callback;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORs the lowest bit into the stored flags before updateChangedFlags, so a stored 0
        // becomes 1 and a stored 4 becomes 5.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int i2 = this.selectedTab;
        kotlin.jvm.functions.Function1 callback = this.content;
        // The composer and the adjusted flags follow the stored arguments, matching the
        // profileContent parameter order.
        AppUtils.profileContent(this.state, this.showBanner, this.showDiscount, this.showRestore, this.channel, this.onAction, i2, callback, composer, i);
        return kotlin.Unit.INSTANCE;
    }
}
