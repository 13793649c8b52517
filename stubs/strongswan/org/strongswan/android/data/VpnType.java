/*
 * Stand-in for the strongSwan VPN engine (a device-level engine that no registry serves): the VPN
 * types that profiles store by identifier.
 */
package org.strongswan.android.data;

public enum VpnType {
    IKEV2_EAP("ikev2-eap");

    private final String identifier;

    VpnType(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    /** The type stored under this identifier; IKEV2_EAP for an unknown one. */
    public static VpnType fromIdentifier(String identifier) {
        for (VpnType type : values()) {
            if (type.identifier.equals(identifier)) {
                return type;
            }
        }
        return IKEV2_EAP;
    }
}
