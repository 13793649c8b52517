/*
 * Stand-in for the strongSwan VPN engine (a device-level engine that no registry serves): the
 * managed (MDM) configuration service. The stand-in reads no device policy.
 */
package org.strongswan.android.data;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ManagedConfigurationService {
    private final Map<String, VpnProfile> managedProfiles = new LinkedHashMap<>();

    public ManagedConfigurationService(Context context) {
    }

    /** Reloads the managed configuration; with no device policy there are no managed profiles. */
    public void loadConfiguration() {
        managedProfiles.clear();
    }

    /** Applies the loaded configuration's settings; with no device policy there are none. */
    public void updateSettings() {
    }

    /** The managed profiles by UUID. */
    public Map<String, VpnProfile> getManagedProfiles() {
        return Collections.unmodifiableMap(managedProfiles);
    }
}
