/*
 * Carries every argument of one statistics content call so the call can be replayed when its scope
 * recomposes. Invoke passes the captured screen state, pricing texts, loading flag, purchase
 * channel, expiration, item list, click and retry callbacks and enabled flag straight to
 * StatisticsContent in the same order.
 */
package com.dordarix.vpn.ui.features.statistics;


import com.dordarix.vpn.domain.model.user.PurchaseChannel;
import com.dordarix.vpn.ui.common.VpnUiState;

import app.ui.compose3.ComposeSupport;
import app.statistics.StatisticsInfo;

import java.util.List;

/**
 * Recomposes the statistics screen content with the captured arguments.
 */
public final class StatisticsScreenContent implements functions.ComposableFunction {
    public final StatisticsInfo state;
    public final VpnUiState uiState;
    public final String currency;
    public final String planName;
    public final String priceText;
    public final String periodText;
    public final boolean isLoading;
    public final PurchaseChannel purchaseChannel;
    public final expiration.SubscriptionExpiration action;
    public final int flags;
    public final List items;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final boolean enabled;
    /**
     * Change masks from the first call; invoke derives the masks it passes from these, not from
     * the incoming argument.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public StatisticsScreenContent(
            StatisticsInfo state,
            VpnUiState uiState,
            String currency,
            String planName,
            String priceText,
            String periodText,
            boolean isLoading,
            PurchaseChannel purchaseChannel,
            expiration.SubscriptionExpiration action,
            int flags,
            List items,
            kotlin.jvm.functions.Function0 onClick,
            kotlin.jvm.functions.Function0 onRetry,
            boolean enabled,
            int changedFlags,
            int changedFlags2
    ) {
        this.state = state;
        this.uiState = uiState;
        this.currency = currency;
        this.planName = planName;
        this.priceText = priceText;
        this.periodText = periodText;
        this.isLoading = isLoading;
        this.purchaseChannel = purchaseChannel;
        this.action = action;
        this.flags = flags;
        this.items = items;
        this.onClick = onClick;
        this.onRetry = onRetry;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changedArg).getClass();
        // The lowest bit is set before the update, so a stored 6 becomes 7 and a 7 stays 7; the
        // second mask is updated without that bit.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changedDefault = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // Argument order must match StatisticsContent's parameter list, since fields of the same
        // type, such as the four strings or the two Function0 callbacks, would swap silently if
        // reordered.
        ComposeSupport.StatisticsContent(this.state, this.uiState, this.currency, this.planName, this.priceText, this.periodText, this.isLoading, this.purchaseChannel, this.action, this.flags, this.items, this.onClick, this.onRetry, this.enabled, composer, changed, changedDefault);
        return kotlin.Unit.INSTANCE;
    }
}
