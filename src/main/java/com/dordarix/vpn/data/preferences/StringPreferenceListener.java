/*
 * Forwards one string preference to a producer channel: variant 0 watches City, 1 watches COUNTRY,
 * and any other value watches PausedCity. On a matching key, the current value is re-read from the
 * ConnectionPreferencesManager's own SharedPreferences rather than from the callback argument. It
 * is then sent with trySendBlocking, which may block the callback's thread while the channel is
 * full.
 */
package com.dordarix.vpn.data.preferences;

import android.content.SharedPreferences;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.channels.ProducerScope;

public final class StringPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int variant;
    public final ProducerScope channel;
    public final ConnectionPreferencesManager preferences;

    public StringPreferenceListener(ProducerScope channel, ConnectionPreferencesManager connectionPreferencesManager, int i) {
        this.variant = i;
        this.channel = channel;
        this.preferences = connectionPreferencesManager;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        switch (this.variant) {
            case 0:
                // The hash test is only a cheap screen and equals decides; a null key sends
                // nothing.
                if (str != null && str.hashCode() == 2100619 && str.equals("City")) {
                    String string = this.preferences.preferences.getString("City", "");
                    // getString returns the empty default when the key is absent, and the null
                    // check also maps a null result to empty. The channel therefore never receives
                    // null for these keys.
                    ChannelsKt.trySendBlocking((SendChannel) this.channel, string != null ? string : "");
                }
                return;
            case 1:
                if (str != null && str.hashCode() == 1675813750 && str.equals("COUNTRY")) {
                    String string2 = this.preferences.preferences.getString("COUNTRY", "");
                    ChannelsKt.trySendBlocking((SendChannel) this.channel, string2 != null ? string2 : "");
                }
                return;
            default:
                if (str != null && str.hashCode() == 1949449177 && str.equals("PausedCity")) {
                    String string3 = this.preferences.preferences.getString("PausedCity", "");
                    ChannelsKt.trySendBlocking((SendChannel) this.channel, string3 != null ? string3 : "");
                }
                return;
        }
    }
}
