/*
 * Publishes the fixed list of contact-us shortcuts as a read-only StateFlow filled in the
 * constructor.
 */
package com.dordarix.vpn.ui.features.profile.contactus;

import app.ids.DrawableResources;
import app.ui.map.BaseViewModel;

import com.dordarix.vpn.domain.model.user.ShortcutName;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import profile.model.Shortcut;

public final class ContactUsViewModel extends BaseViewModel
{
    public final StateFlow shortcutsFlow;

    public ContactUsViewModel() {
        // Starts as an empty list, but the constructor replaces it before returning, so collectors
        // see the three shortcuts.
        MutableStateFlow _shortcuts = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        // Only the read-only view is kept, and the mutable flow is a local, so nothing can change
        // the list after construction.
        this.shortcutsFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(_shortcuts);

        // List order is report, suggest, delete; each shortcut gets an icon, a name and null as
        // its third argument.
        Shortcut[] values = new Shortcut[]{
                new Shortcut(
                        DrawableResources.ic_report_problem,
                        ShortcutName.REPORT_AN_ISSUE,
                        null
                ),
                new Shortcut(
                        DrawableResources.ic_suggest_feature,
                        ShortcutName.SUGGEST_A_FEATURE,
                        null
                ),
                new Shortcut(
                        DrawableResources.ic_trash,
                        ShortcutName.DELETE_MY_ACCOUNT,
                        null
                )
        };

        List list = kotlin.collections.CollectionsKt.listOf(values);
        _shortcuts.setValue(list);
    }
}
