package com.dordarix.vpn.data.preferences;

import android.content.SharedPreferences;

import java.util.Set;

import kotlin.collections.p_2;

import kotlinx.coroutines.channels.l_2;
import kotlinx.coroutines.channels.m_2;

import runtime.UnitValue;

/**
 * Both variants behave the same: a matching key sends UnitValue.INSTANCE, a bare signal that
 * carries no value.
 */
public final class KeySetPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int variant;
    public final Set keys;
    public final m_2 channel;

    public KeySetPreferenceListener(Set set, m_2 channel, int i) {
        this.variant = i;
        this.keys = set;
        this.channel = channel;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        switch (this.variant) {
            case 0:
                if (p_2.O(this.keys, str)) {
                    ((l_2) this.channel).j(UnitValue.INSTANCE);
                    return;
                }
                return;
            default:
                if (p_2.O(this.keys, str)) {
                    ((l_2) this.channel).j(UnitValue.INSTANCE);
                    return;
                }
                return;
        }
    }
}
