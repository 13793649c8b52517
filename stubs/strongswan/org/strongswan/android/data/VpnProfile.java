/*
 * Stand-in for the strongSwan VPN engine (a device-level engine that no registry serves): a VPN
 * profile as the project's VpnProfileSqlDataSource stores it.
 */
package org.strongswan.android.data;

import java.util.UUID;

/**
 * Without equals or hashCode in this stub, two profiles match only when they are the same
 * instance; strongSwan's VpnProfile compares them by UUID, or by id when either UUID is null.
 */
public class VpnProfile {
    public enum SelectedAppsHandling {
        SELECTED_APPS_DISABLE(0), SELECTED_APPS_EXCLUDE(1), SELECTED_APPS_ONLY(2);

        private final int value;

        SelectedAppsHandling(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private UUID uuid = UUID.randomUUID();
    private long id = -1;
    private String name, gateway, username, password, certificateAlias, userCertificateAlias;
    private String localId, remoteId, excludedSubnets, includedSubnets, selectedApps;
    private String ikeProposal, espProposal, dnsServers, city, country;
    private Integer mtu, port, splitTunneling, natKeepAlive, flags;
    private VpnType vpnType = VpnType.IKEV2_EAP;
    private SelectedAppsHandling selectedAppsHandling = SelectedAppsHandling.SELECTED_APPS_DISABLE;
    private VpnProfileDataSource dataSource;

    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getGateway() { return gateway; }
    public void setGateway(String gateway) { this.gateway = gateway; }
    public VpnType getVpnType() { return vpnType; }
    public void setVpnType(VpnType vpnType) { this.vpnType = vpnType; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getCertificateAlias() { return certificateAlias; }
    public void setCertificateAlias(String alias) { this.certificateAlias = alias; }
    public String getUserCertificateAlias() { return userCertificateAlias; }
    public void setUserCertificateAlias(String alias) { this.userCertificateAlias = alias; }
    public Integer getMtu() { return mtu; }
    public void setMtu(Integer mtu) { this.mtu = mtu; }
    public Integer getPort() { return port; }
    public void setPort(Integer port) { this.port = port; }
    public Integer getSplitTunneling() { return splitTunneling; }
    public void setSplitTunneling(Integer splitTunneling) { this.splitTunneling = splitTunneling; }
    public String getLocalId() { return localId; }
    public void setLocalId(String localId) { this.localId = localId; }
    public String getRemoteId() { return remoteId; }
    public void setRemoteId(String remoteId) { this.remoteId = remoteId; }
    public String getExcludedSubnets() { return excludedSubnets; }
    public void setExcludedSubnets(String subnets) { this.excludedSubnets = subnets; }
    public String getIncludedSubnets() { return includedSubnets; }
    public void setIncludedSubnets(String subnets) { this.includedSubnets = subnets; }
    public SelectedAppsHandling getSelectedAppsHandling() { return selectedAppsHandling; }
    public void setSelectedAppsHandling(SelectedAppsHandling handling) { this.selectedAppsHandling = handling; }

    /** From the stored value; null or an unknown value means disabled. */
    public void setSelectedAppsHandling(Integer value) {
        selectedAppsHandling = SelectedAppsHandling.SELECTED_APPS_DISABLE;
        for (SelectedAppsHandling handling : SelectedAppsHandling.values()) {
            if (value != null && handling.value == value) {
                selectedAppsHandling = handling;
            }
        }
    }

    /**
     * This stub keeps the string exactly as set; strongSwan's setter splits it into a sorted set
     * of app names, so its getter returns them sorted, space-separated and without duplicates.
     */
    public String getSelectedApps() { return selectedApps; }
    public void setSelectedApps(String selectedApps) { this.selectedApps = selectedApps; }
    public Integer getNatKeepAlive() { return natKeepAlive; }
    public void setNatKeepAlive(Integer natKeepAlive) { this.natKeepAlive = natKeepAlive; }
    public Integer getFlags() { return flags; }
    public void setFlags(Integer flags) { this.flags = flags; }
    public String getIkeProposal() { return ikeProposal; }
    public void setIkeProposal(String proposal) { this.ikeProposal = proposal; }
    public String getEspProposal() { return espProposal; }
    public void setEspProposal(String proposal) { this.espProposal = proposal; }
    public String getDnsServers() { return dnsServers; }
    public void setDnsServers(String dnsServers) { this.dnsServers = dnsServers; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public VpnProfileDataSource getDataSource() { return dataSource; }
    public void setDataSource(VpnProfileDataSource dataSource) { this.dataSource = dataSource; }
}
