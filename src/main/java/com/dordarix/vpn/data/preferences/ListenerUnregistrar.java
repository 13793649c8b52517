/*
 * Undoes one SharedPreferences listener registration when invoked. The variant decides which
 * manager type owner is cast to and which listener type is cast, and that manager's preferences
 * object then drops the listener. Variants 0 to 2 pair a ConnectionPreferencesManager with a
 * StringPreferenceListener. Variants 3 to 7 pair a UserPreferencesManager with a
 * DomainPreferenceListener. Variants 10 and 11 pair a VpnPreferencesManager with a
 * KeySetPreferenceListener. Variants 8, 9 and every other value pair a VpnPreferencesManager with
 * a VpnPreferenceListener.
 */
package com.dordarix.vpn.data.preferences;

import android.content.SharedPreferences;

import functions.ActionFunction;

import kotlin.Unit;

public final class ListenerUnregistrar implements ActionFunction {
    /**
     * Must agree with the owner and listener types given to the constructor; a mismatch makes a
     * cast in invoke throw ClassCastException before anything is removed.
     */
    public final int variant;
    public final Object owner;
    /**
     * Must be the very instance that was registered; these listener classes don't override equals,
     * so a different object would leave the original registered. The strong reference held here
     * also keeps the listener reachable, which matters because SharedPreferences holds its
     * listeners only weakly.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public ListenerUnregistrar(Object obj, SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener, int i) {
        this.variant = i;
        this.owner = obj;
        this.listener = onSharedPreferenceChangeListener;
    }

    @Override // functions.ActionFunction
    public final Object invoke() {
        Object listener = this.listener;
        Object owner = this.owner;
        // Every branch unregisters exactly one listener and returns Unit.INSTANCE.
        switch (this.variant) {
            // For example, variant 1 with a UserPreferencesManager owner fails on this cast and
            // unregisters nothing.
            case 0:
                ((ConnectionPreferencesManager) owner).preferences.unregisterOnSharedPreferenceChangeListener((StringPreferenceListener) listener);
                return Unit.INSTANCE;
            case 1:
                ((ConnectionPreferencesManager) owner).preferences.unregisterOnSharedPreferenceChangeListener((StringPreferenceListener) listener);
                return Unit.INSTANCE;
            case 2:
                ((ConnectionPreferencesManager) owner).preferences.unregisterOnSharedPreferenceChangeListener((StringPreferenceListener) listener);
                return Unit.INSTANCE;
            case 3:
                ((UserPreferencesManager) owner).preferences.unregisterOnSharedPreferenceChangeListener((DomainPreferenceListener) listener);
                return Unit.INSTANCE;
            case 4:
                ((UserPreferencesManager) owner).preferences.unregisterOnSharedPreferenceChangeListener((DomainPreferenceListener) listener);
                return Unit.INSTANCE;
            case 5:
                ((UserPreferencesManager) owner).preferences.unregisterOnSharedPreferenceChangeListener((DomainPreferenceListener) listener);
                return Unit.INSTANCE;
            case 6:
                ((UserPreferencesManager) owner).preferences.unregisterOnSharedPreferenceChangeListener((DomainPreferenceListener) listener);
                return Unit.INSTANCE;
            case 7:
                ((UserPreferencesManager) owner).preferences.unregisterOnSharedPreferenceChangeListener((DomainPreferenceListener) listener);
                return Unit.INSTANCE;
            case 8:
                ((VpnPreferencesManager) owner).preferences.unregisterOnSharedPreferenceChangeListener((VpnPreferenceListener) listener);
                return Unit.INSTANCE;
            case 9:
                ((VpnPreferencesManager) owner).preferences.unregisterOnSharedPreferenceChangeListener((VpnPreferenceListener) listener);
                return Unit.INSTANCE;
            case 10:
                ((VpnPreferencesManager) owner).preferences.unregisterOnSharedPreferenceChangeListener((KeySetPreferenceListener) listener);
                return Unit.INSTANCE;
            case 11:
                ((VpnPreferencesManager) owner).preferences.unregisterOnSharedPreferenceChangeListener((KeySetPreferenceListener) listener);
                return Unit.INSTANCE;
            // Covers 12 and any out-of-range value, including negative ones.
            default:
                ((VpnPreferencesManager) owner).preferences.unregisterOnSharedPreferenceChangeListener((VpnPreferenceListener) listener);
                return Unit.INSTANCE;
        }
    }
}
