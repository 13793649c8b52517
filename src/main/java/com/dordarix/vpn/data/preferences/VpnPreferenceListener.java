package com.dordarix.vpn.data.preferences;

import android.content.SharedPreferences;

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType;

import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import kotlin.collections.p_2;

import kotlinx.coroutines.channels.l_2;
import kotlinx.coroutines.channels.m_2;

/**
 * variant picks the key: 0 PrivateCities, 1 AutoConnectNetworkType, and any other value
 * SelectedApps.
 */
public final class VpnPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int variant;
    public final m_2 channel;
    public final VpnPreferencesManager manager;

    public VpnPreferenceListener(m_2 channel, VpnPreferencesManager vpnPreferencesManager, int i) {
        this.variant = i;
        this.channel = channel;
        this.manager = vpnPreferencesManager;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        switch (this.variant) {
            case 0:
                if (str == null || str.hashCode() != 953388684 || !str.equals("PrivateCities")) {
                    return;
                }
                // Reloads the whole list from the manager on each change rather than using the
                // sharedPreferences argument.
                List loadPrivateCities = VpnPreferencesManager$observePrivateCities$1.loadPrivateCities(this.manager);
                ((l_2) this.channel).j(loadPrivateCities);
                return;
            case 1:
                if (str == null || str.hashCode() != -968505491 || !str.equals("AutoConnectNetworkType")) {
                    return;
                }
                AutoConnectNetworkType autoConnectNetworkType = this.manager.getAutoConnectNetworkType();
                ((l_2) this.channel).j(autoConnectNetworkType);
                return;
            default:
                if (str == null || str.hashCode() != -1590706227 || !str.equals("SelectedApps")) {
                    return;
                }
                SortedSet selectedApps = this.manager.getSelectedApps();
                TreeSet selectedAppsCopy;
                // A new TreeSet is passed on, not the SortedSet from getSelectedApps; it uses
                // natural ordering, so elements must be Comparable. A null result is passed on as
                // null.
                if (selectedApps != null) {
                    selectedAppsCopy = new TreeSet();
                    p_2.q0(selectedApps, selectedAppsCopy);
                } else {
                    selectedAppsCopy = null;
                }
                ((l_2) this.channel).j(selectedAppsCopy);
                return;
        }
    }
}
