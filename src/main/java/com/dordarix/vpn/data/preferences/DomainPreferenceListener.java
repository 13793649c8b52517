/*
 * Turns SharedPreferences change callbacks into channel sends. The variant fixes each instance to
 * one key, or, for the default variant, to a group of subscription keys. On a match it reads a
 * fresh value from the UserPreferencesManager and sends it into the producer channel with
 * trySendBlocking. Values come from the manager at callback time, not from the sharedPreferences
 * argument. Keys that don't match, and a null key, send nothing.
 */
package com.dordarix.vpn.data.preferences;

import android.content.SharedPreferences;

import com.dordarix.vpn.domain.model.MapInformationDomain;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.channels.ProducerScope;

public final class DomainPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Selects the watched key and getter: 0 MapInfo, 1 IS_REGISTERED_USER, 2
     * SkippedSubscriptionExpirationValue, 3 IsUserSubscribed, and any other value the subscription
     * key group.
     */
    public final int variant;
    public final ProducerScope channel;
    /**
     * Supplies the current value at the moment a watched key changes.
     */
    public final UserPreferencesManager source;

    public DomainPreferenceListener(ProducerScope channel, UserPreferencesManager userPreferencesManager, int i) {
        this.variant = i;
        this.channel = channel;
        this.source = userPreferencesManager;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        SendChannel mapChannel;
        MapInformationDomain mapInformation;
        SendChannel valueChannel;
        Object value;
        SendChannel stateChannel;
        Object state;
        switch (this.variant) {
            case 0:
                // The hash comparison only screens keys cheaply; equals makes the final decision,
                // so a key with a colliding hash still returns here.
                if (str == null || str.hashCode() != -1793914870 || !str.equals("MapInfo")) {
                    return;
                }
                mapInformation = this.source.getMapInformation();
                mapChannel = (SendChannel) this.channel;
                // Breaks instead of returning so that the send happens at the shared line after
                // the switch.
                break;
            case 1:
                if (str == null || str.hashCode() != 1361550931 || !str.equals("IS_REGISTERED_USER")) {
                    return;
                }
                state = this.source.isRegistered();
                stateChannel = (SendChannel) this.channel;
                // trySendBlocking may block the preference callback's thread while the channel
                // cannot accept the element.
                ChannelsKt.trySendBlocking(stateChannel, state);
                return;
            case 2:
                if (str == null || str.hashCode() != 369560565 || !str.equals("SkippedSubscriptionExpirationValue")) {
                    return;
                }
                value = this.source.getSkippedSubscriptionExpirationValue();
                valueChannel = (SendChannel) this.channel;
                ChannelsKt.trySendBlocking(valueChannel, value);
                return;
            case 3:
                if (str == null || str.hashCode() != 1488215663 || !str.equals("IsUserSubscribed")) {
                    return;
                }
                state = this.source.isSubscribed();
                stateChannel = (SendChannel) this.channel;
                ChannelsKt.trySendBlocking(stateChannel, state);
                return;
            default:
                ProducerScope output = this.channel;
                UserPreferencesManager userPreferencesManager = this.source;
                if (str != null) {
                    int hashCode = str.hashCode();
                    // The nested ternary dispatches on hashCode, so SubscriptionPurchaseChannel,
                    // EndSubscriptionDate or IsSubscriptionRecurring send the expiration info. For
                    // example, a change to EndSubscriptionDate sends once here and then fails the
                    // check below.
                    if (hashCode != -1073748539 ? hashCode != 385180998 ? hashCode == 1628864278 && str.equals("IsSubscriptionRecurring") : str.equals("EndSubscriptionDate") : str.equals("SubscriptionPurchaseChannel")) {
                        value = userPreferencesManager.getSubscriptionExpirationInfo();
                        valueChannel = (SendChannel) output;
                        ChannelsKt.trySendBlocking(valueChannel, value);
                    }
                }
                // This second check on the same key is independent of the first: IsUserSubscribed
                // or SubscriptionDaysLeft also send the expiration info. The two key groups don't
                // overlap, so a single change sends at most once.
                if (str != null) {
                    int hashCode2 = str.hashCode();
                    if (hashCode2 == 1488215663 ? !str.equals("IsUserSubscribed") : !(hashCode2 == 2020771163 && str.equals("SubscriptionDaysLeft"))) {
                        return;
                    }
                    state = userPreferencesManager.getSubscriptionExpirationInfo();
                    stateChannel = (SendChannel) output;
                    ChannelsKt.trySendBlocking(stateChannel, state);
                    return;
                }
                return;
        }
        // Reached only from variant 0, because that case breaks; every other case returns before
        // this line.
        ChannelsKt.trySendBlocking(mapChannel, mapInformation);
    }
}
