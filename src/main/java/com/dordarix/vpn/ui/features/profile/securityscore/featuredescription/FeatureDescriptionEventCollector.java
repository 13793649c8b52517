package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription;

import vpn.data.VpnConnect;

/**
 * Collector over the view model's flows. The id fixed at construction picks the handling.
 */
public final class FeatureDescriptionEventCollector implements kotlinx.coroutines.flow.g_2 {
    public final int id;
    public final SecurityFeatureDescriptionViewModel viewModel;

    public FeatureDescriptionEventCollector(SecurityFeatureDescriptionViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    // Kind 0 handles connection updates; any other kind refreshes the feature state per emission
    @Override
    public final Object j(Object value, a8.c_2 continuation) {
        switch (this.id) {
            case 0:
                VpnConnect vpnConnect = (VpnConnect) value;
                SecurityFeatureDescriptionViewModel securityFeatureDescriptionViewModel = this.viewModel;
                // The city is stored before the connection is forwarded. trySend does not suspend,
                // and its result is ignored, so a refused send is not retried.
                securityFeatureDescriptionViewModel.preferencesManager.saveCity(vpnConnect.city);
                securityFeatureDescriptionViewModel.eventFlow.trySend(vpnConnect);
                return X7.h_2.a;
            default:
                this.viewModel.updateFeatureState();
                return X7.h_2.a;
        }
    }
}
