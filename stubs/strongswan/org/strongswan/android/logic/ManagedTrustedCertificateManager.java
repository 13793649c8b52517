/*
 * Stand-in for the strongSwan VPN engine (a device-level engine that no registry serves): installs
 * the CA certificates that a managed configuration names. The stand-in keeps no certificates.
 */
package org.strongswan.android.logic;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;

import org.strongswan.android.data.DatabaseHelper;
import org.strongswan.android.data.ManagedConfigurationService;

public class ManagedTrustedCertificateManager {
    private final Executor executor;
    private final Handler handler;

    public ManagedTrustedCertificateManager(Context context, Executor executor, Handler handler,
            ManagedConfigurationService service, DatabaseHelper databaseHelper) {
        this.executor = executor;
        this.handler = handler;
    }

    /** Updates the managed certificates off the main thread, then runs onDone on it. */
    public static void a(ManagedTrustedCertificateManager manager, Runnable onDone) {
        manager.executor.execute(() -> manager.handler.post(onDone));
    }
}
