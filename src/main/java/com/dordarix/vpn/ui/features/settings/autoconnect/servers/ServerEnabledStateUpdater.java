package com.dordarix.vpn.ui.features.settings.autoconnect.servers;

import androidx.compose.runtime.snapshots.s_2;

import app.model.ServerInfo;

/**
 * The state change is computed from the captured enabled flag, not read back from serverStates.
 */
public final class ServerEnabledStateUpdater implements k8.c_2 {
    public final s_2 serverStates;
    public final String serverId;
    public final boolean enabled;
    public final ServerInfo server;
    public final k8.c_2 onServerUpdated;

    public ServerEnabledStateUpdater(s_2 serverStates, String serverId, boolean enabled, ServerInfo server, k8.c_2 onServerUpdated) {
        this.serverStates = serverStates;
        this.serverId = serverId;
        this.enabled = enabled;
        this.server = server;
        this.onServerUpdated = onServerUpdated;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-null value stores the inverse of enabled under serverId. A null value instead
        // hands server to onServerUpdated, and does nothing when server is null.
        if ((Integer) value != null) {
            Boolean toggled = !this.enabled;
            this.serverStates.put(this.serverId, toggled);
        } else {
            ServerInfo server = this.server;
            if (server != null) {
                this.onServerUpdated.invoke(server);
            }
        }
        return X7.h_2.a;
    }
}
