/*
 * Stand-in for the strongSwan VPN engine (a device-level engine that no registry serves): installs
 * the user certificate that a managed configuration names. The stand-in keeps no certificates.
 */
package org.strongswan.android.logic;

import android.content.Context;

import org.strongswan.android.data.DatabaseHelper;
import org.strongswan.android.data.ManagedConfigurationService;

public class ManagedUserCertificateManager {
    public ManagedUserCertificateManager(Context context, ManagedConfigurationService service,
            DatabaseHelper databaseHelper) {
    }

    /** Installs the user certificates of the managed profiles; the stand-in keeps none. */
    public void update() {
    }
}
