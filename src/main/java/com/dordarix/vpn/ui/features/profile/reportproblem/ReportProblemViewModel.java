/*
 * Exposes a fixed list of seven report-problem shortcuts as a read-only StateFlow, filled in
 * during construction.
 */
package com.dordarix.vpn.ui.features.profile.reportproblem;

import com.dordarix.vpn.domain.model.user.ShortcutName;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import profile.model.Shortcut;
import app.ui.map.BaseViewModel;

public final class ReportProblemViewModel extends BaseViewModel {

    /**
     * Read-only view of a flow held only in a local, so no code but the constructor can write to
     * it.
     */
    public final StateFlow shortcutItems;

    public ReportProblemViewModel() {
        super();

        // Starts as the empty list and is replaced before the constructor returns.
        MutableStateFlow mutableFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(
                EmptyList.INSTANCE
        );
        this.shortcutItems = kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableFlow);
        // The list keeps this order; each shortcut sets only its name, with the other two
        // arguments null.
        mutableFlow.setValue(
                kotlin.collections.CollectionsKt.listOf(
                        new Shortcut[]{
                                new Shortcut(null, ShortcutName.CANT_CONNECT_TO_VPN, null),
                                new Shortcut(null, ShortcutName.UNSTABLE_VPN_CONNECTION, null),
                                new Shortcut(null, ShortcutName.SLOW_VPN_CONNECTION, null),
                                new Shortcut(null, ShortcutName.NO_INTERNET_WHEN_CONNECTED_TO_VPN, null),
                                new Shortcut(null, ShortcutName.STREAMING_ISSUE, null),
                                new Shortcut(null, ShortcutName.WEBSITE_DONT_LOAD, null),
                                new Shortcut(null, ShortcutName.OTHER_TECHNICAL_ISSUE, null)
                        }
                )
        );
    }
}
