/*
 * Stand-in for the strongSwan VPN engine (a device-level engine that no registry serves): the
 * VpnService that runs the IKEv2 daemon. The stand-in opens no tunnel: it looks the profile up in
 * the profile database and moves VpnStateService through the states the engine would.
 */
package org.strongswan.android.logic;

import android.content.Intent;
import android.database.Cursor;
import android.net.VpnService;

import java.util.UUID;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.DatabaseHelper;

public class CharonVpnService extends VpnService {
    static final String DISCONNECT_ACTION = "org.strongswan.android.CharonVpnService.DISCONNECT";

    /** True from a connection's start until it is disconnected. */
    public static volatile boolean isVpnServiceRunning;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && DISCONNECT_ACTION.equals(intent.getAction())) {
            VpnStateService.setState(VpnStateService.State.DISCONNECTING, null, false);
            isVpnServiceRunning = false;
            VpnStateService.setState(VpnStateService.State.DISABLED, null, false);
            stopSelf();
            return START_NOT_STICKY;
        }
        String uuid = intent == null ? null : intent.getStringExtra("_uuid");
        VpnProfile profile = uuid == null || uuid.isEmpty() ? null : loadProfile(uuid);
        if (profile == null) {
            VpnStateService.setState(VpnStateService.State.DISABLED, null, false);
            stopSelf();
            return START_NOT_STICKY;
        }
        isVpnServiceRunning = true;
        VpnStateService.setState(VpnStateService.State.CONNECTING, profile, false);
        VpnStateService.setState(VpnStateService.State.CONNECTED, profile, false);
        sendBroadcast(new Intent("VPN_TIMER_UPDATE").setPackage(getPackageName()));
        return START_STICKY;
    }

    /** The stored profile with this uuid, with what the state service shows of it; null if none. */
    private VpnProfile loadProfile(String uuid) {
        try (DatabaseHelper helper = new DatabaseHelper(this);
             Cursor cursor = helper.getReadableDatabase().query(DatabaseHelper.TABLE_VPN_PROFILE.Name,
                 new String[]{"name", "gateway", "username", "city", "country"}, "_uuid = ?",
                 new String[]{uuid}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            VpnProfile profile = new VpnProfile();
            profile.setUUID(UUID.fromString(uuid));
            profile.setName(cursor.getString(0));
            profile.setGateway(cursor.getString(1));
            profile.setUsername(cursor.getString(2));
            profile.setCity(cursor.getString(3));
            profile.setCountry(cursor.getString(4));
            return profile;
        }
    }
}
