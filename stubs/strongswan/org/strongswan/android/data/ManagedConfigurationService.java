/*
 * Stand-in for the strongSwan VPN engine (a device-level engine that no registry serves): the
 * managed (MDM) configuration service. The stand-in reads no device policy.
 */
package org.strongswan.android.data;

import android.content.Context;

public class ManagedConfigurationService {
    public ManagedConfigurationService(Context context) {
    }
}
