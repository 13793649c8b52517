/*
 * Callback bound to one server: a non-null argument flips that server's flag in a snapshot map, a
 * null one passes the server to onServerUpdated.
 */
package com.dordarix.vpn.ui.features.settings.autoconnect.servers;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.dordarix.vpn.ui.features.settings.autoconnect.model.ServerItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServerEnabledStateUpdater implements functions.ActionCallback {
    public final SnapshotStateMap serverStates;
    public final String serverId;
    public final boolean enabled;
    public final ServerItem server;
    public final Function1 onServerUpdated;

    public ServerEnabledStateUpdater(SnapshotStateMap serverStates, String serverId, boolean enabled, ServerItem server, Function1 onServerUpdated) {
        this.serverStates = serverStates;
        this.serverId = serverId;
        this.enabled = enabled;
        this.server = server;
        this.onServerUpdated = onServerUpdated;
    }

    @Override
    public final Object invoke(Object value) {
        // Any non-null Integer, 0 included, takes the toggle branch; a non-Integer argument throws
        // ClassCastException.
        if ((Integer) value != null) {
            // Stores the inverse of the captured flag, e.g. enabled true writes false; the field
            // never changes, so repeated calls write the same value.
            Boolean toggled = !this.enabled;
            this.serverStates.put(this.serverId, toggled);
        } else {
            ServerItem server = this.server;
            if (server != null) {
                this.onServerUpdated.invoke(server);
            }
        }
        return Unit.INSTANCE;
    }
}
