/*
 * Pushes one VPN setting into a producer channel each time its key changes: variant 0 watches
 * PrivateCities, 1 watches AutoConnectNetworkType, and any other value watches SelectedApps. The
 * new value is loaded through the VpnPreferencesManager, or through loadPrivateCities for the city
 * list, and sent with trySendBlocking. Other keys, and a null key, are ignored.
 */
package com.dordarix.vpn.data.preferences;

import android.content.SharedPreferences;

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType;

import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.channels.ProducerScope;

public final class VpnPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int variant;
    public final ProducerScope channel;
    public final VpnPreferencesManager manager;

    public VpnPreferenceListener(ProducerScope channel, VpnPreferencesManager vpnPreferencesManager, int i) {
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
                // The city list is built by loadPrivateCities from the manager, not taken from the
                // callback's sharedPreferences argument.
                List loadPrivateCities = ObservePrivateCitiesFlowKt.loadPrivateCities(this.manager);
                ChannelsKt.trySendBlocking((SendChannel) this.channel, loadPrivateCities);
                return;
            case 1:
                if (str == null || str.hashCode() != -968505491 || !str.equals("AutoConnectNetworkType")) {
                    return;
                }
                AutoConnectNetworkType autoConnectNetworkType = this.manager.getAutoConnectNetworkType();
                ChannelsKt.trySendBlocking((SendChannel) this.channel, autoConnectNetworkType);
                return;
            default:
                if (str == null || str.hashCode() != -1590706227 || !str.equals("SelectedApps")) {
                    return;
                }
                SortedSet selectedApps = this.manager.getSelectedApps();
                // The set is copied into a new TreeSet so the receiver gets its own set, not the
                // object returned by getSelectedApps. The copy sorts by natural ordering, ignoring
                // any comparator of the source, so a source holding b then a arrives as [a, b].
                TreeSet selectedAppsCopy;
                if (selectedApps != null) {
                    selectedAppsCopy = new TreeSet();
                    CollectionsKt.toCollection(selectedApps, selectedAppsCopy);
                } else {
                    // A null result is forwarded as null, so collectors of this variant must
                    // accept null.
                    selectedAppsCopy = null;
                }
                ChannelsKt.trySendBlocking((SendChannel) this.channel, selectedAppsCopy);
                return;
        }
    }
}
