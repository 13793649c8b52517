/*
 * Stand-in for the strongSwan VPN engine (a device-level engine that no registry serves): the bound
 * service through which the app reads and drives the VPN state. There is no tunnel: CharonVpnService
 * moves the state as the engine would, and listeners hear each change on the main thread.
 */
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.strongswan.android.data.VpnProfile;

public class VpnStateService extends Service {
    public enum State { DISABLED, CONNECTING, CONNECTED, DISCONNECTING, TIMER_REACHED }

    public enum ErrorState { NO_ERROR }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    /** True while the engine holds a connection. */
    public static volatile boolean isDordaRixVpnConnected;

    private static final Set<VpnStateListener> listeners = new CopyOnWriteArraySet<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static volatile State state = State.DISABLED;
    private static volatile VpnProfile profile;
    private static volatile long connectedAt = -1;
    private static volatile boolean paused;
    private long elapsedSeconds = -1;
    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void registerListener(VpnStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    public State getState() {
        return state;
    }

    public ErrorState getErrorState() {
        return ErrorState.NO_ERROR;
    }

    public VpnProfile getProfile() {
        return profile;
    }

    public boolean isPaused() {
        return paused;
    }

    /** Connects with the profile in the bundle (as CharonVpnService's extras), or reconnects. */
    public void connect(Bundle profileInfo, boolean fromScratch) {
        Intent intent = new Intent(this, CharonVpnService.class);
        if (profileInfo != null) {
            intent.putExtras(profileInfo);
        } else if (profile != null) {
            intent.putExtra("_uuid", profile.getUUID().toString());
        }
        startService(intent);
    }

    public void disconnect() {
        startService(new Intent(this, CharonVpnService.class).setAction(CharonVpnService.DISCONNECT_ACTION));
    }

    /** Takes the time connected now; getElapsedTime() reports it. */
    public void updateElapsedSeconds() {
        long since = connectedAt;
        elapsedSeconds = since < 0 ? -1 : (SystemClock.elapsedRealtime() - since) / 1000;
    }

    /** "HH:MM:SS" of the last updateElapsedSeconds(); "00:00:-1" when there was no connection. */
    public String getElapsedTime() {
        long s = elapsedSeconds;
        if (s < 0) {
            return "00:00:-1";
        }
        return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** Moves the engine to a new state; called by CharonVpnService. */
    static void setState(State newState, VpnProfile newProfile, boolean nowPaused) {
        if (newState == State.CONNECTED && state != State.CONNECTED) {
            connectedAt = SystemClock.elapsedRealtime();
        } else if (newState != State.CONNECTED) {
            connectedAt = -1;
        }
        state = newState;
        profile = newProfile;
        paused = nowPaused;
        isDordaRixVpnConnected = newState == State.CONNECTED;
        main.post(() -> {
            // Each listener hears this change's own state (CONNECTING before CONNECTED), as the
            // engine sets the state on the main thread before it tells them.
            state = newState;
            profile = newProfile;
            paused = nowPaused;
            for (VpnStateListener listener : listeners) {
                listener.stateChanged();
            }
        });
    }
}
