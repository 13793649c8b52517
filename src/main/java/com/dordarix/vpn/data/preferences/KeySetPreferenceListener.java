/*
 * Forwards preference changes as signals for a whole group of keys. When the changed key belongs
 * to the given set, a send goes to the producer channel, so a collector learns that something in
 * the group changed and must read the new values itself.
 */
package com.dordarix.vpn.data.preferences;

import android.content.SharedPreferences;

import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.channels.ProducerScope;

import kotlin.Unit;

/**
 * Both variants behave the same: a matching key sends Unit.INSTANCE, a bare signal that
 * carries no value.
 */
public final class KeySetPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int variant;
    /**
     * Watched keys. Membership is tested with the set's own contains, so a single listener covers
     * the entire group.
     */
    public final Set keys;
    public final ProducerScope channel;

    public KeySetPreferenceListener(Set set, ProducerScope channel, int i) {
        this.variant = i;
        this.keys = set;
        this.channel = channel;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        switch (this.variant) {
            case 0:
                if (CollectionsKt.contains(this.keys, str)) {
                    // trySendBlocking may block the preference callback's thread while the channel
                    // cannot accept the element; keys outside the set send nothing.
                    ChannelsKt.trySendBlocking((SendChannel) this.channel, Unit.INSTANCE);
                    return;
                }
                return;
            default:
                if (CollectionsKt.contains(this.keys, str)) {
                    ChannelsKt.trySendBlocking((SendChannel) this.channel, Unit.INSTANCE);
                    return;
                }
                return;
        }
    }
}
