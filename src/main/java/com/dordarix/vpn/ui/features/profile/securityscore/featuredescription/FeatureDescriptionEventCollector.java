/*
 * Collects flow emissions for SecurityFeatureDescriptionViewModel, with id choosing how each value
 * is handled.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription;

import vpn.data.VpnConnect;

public final class FeatureDescriptionEventCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int id;
    public final SecurityFeatureDescriptionViewModel viewModel;

    public FeatureDescriptionEventCollector(SecurityFeatureDescriptionViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    // Kind 0 handles connection updates; any other kind refreshes the feature state per emission
    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.id) {
            case 0:
                // Values on kind 0 must be VpnConnect or the cast throws. The city is stored in
                // preferences before the event is emitted again.
                VpnConnect vpnConnect = (VpnConnect) value;
                SecurityFeatureDescriptionViewModel securityFeatureDescriptionViewModel = this.viewModel;
                securityFeatureDescriptionViewModel.getPreferencesManager().setSelectedCity(vpnConnect.getCity());
                // tryEmit does not suspend, so emit returns without waiting for the connect flow's
                // collectors.
                securityFeatureDescriptionViewModel.getConnectEventFlow().tryEmit(vpnConnect);
                return kotlin.Unit.INSTANCE;
            default:
                // The emitted value is ignored; only the fact that an emission happened matters.
                this.viewModel.updateFeatureState();
                return kotlin.Unit.INSTANCE;
        }
    }
}
