package com.dordarix.vpn.ui.features.statistics;

import androidx.compose.runtime.q_2;

import com.dordarix.vpn.domain.model.user.PurchaseChannel;
import com.dordarix.vpn.ui.common.VpnUiState;

import app.ui.compose3.ComposeSupport;
import app.statistics.StatisticsInfo;

import java.util.List;

/**
 * Recomposes the statistics screen content with the captured arguments.
 */
public final class StatisticsScreenContent implements k8.e_2 {
    public final StatisticsInfo state;
    public final VpnUiState uiState;
    public final String currency;
    public final String planName;
    public final String priceText;
    public final String periodText;
    public final boolean isLoading;
    public final PurchaseChannel purchaseChannel;
    public final d8.b_2 action;
    public final int flags;
    public final List items;
    public final k8.a_2 onClick;
    public final k8.a_2 onRetry;
    public final boolean enabled;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Captures every argument of the content call so the same call can be repeated with unchanged
     * values.
     */
    public StatisticsScreenContent(
            StatisticsInfo state,
            VpnUiState uiState,
            String currency,
            String planName,
            String priceText,
            String periodText,
            boolean isLoading,
            PurchaseChannel purchaseChannel,
            d8.b_2 action,
            int flags,
            List items,
            k8.a_2 onClick,
            k8.a_2 onRetry,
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
    public final Object d(Object composerArg, Object changedArg) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)composerArg;
        ((Integer)changedArg).getClass();
        // The incoming changed value is only cast, never used. The 1 bit is forced onto
        // changedFlags before q_2.M, e.g. 4 becomes 5; changedFlags2 is passed without it.
        int changed = q_2.M(this.changedFlags | 1);
        int changedDefault = q_2.M(this.changedFlags2);
        ComposeSupport.StatisticsContent(this.state, this.uiState, this.currency, this.planName, this.priceText, this.periodText, this.isLoading, this.purchaseChannel, this.action, this.flags, this.items, this.onClick, this.onRetry, this.enabled, composer, changed, changedDefault);
        return X7.h_2.a;
    }
}
