/*
 * Stand-in for the strongSwan VPN engine (a device-level engine that no registry serves): the
 * security provider under which the engine keeps its local certificates. It registers the name;
 * the stand-in keeps no certificates.
 */
package org.strongswan.android.security;

import java.security.Provider;

public class LocalCertificateKeyStoreProvider extends Provider {
    public LocalCertificateKeyStoreProvider() {
        super("LocalCertificateKeyStoreProvider", "1.0", "Local certificates of the VPN engine");
    }
}
