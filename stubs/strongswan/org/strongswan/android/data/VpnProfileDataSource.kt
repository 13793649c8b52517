/*
 * Stand-in for the strongSwan VPN engine (a device-level engine that no registry serves): the
 * store of VPN profiles that the project's VpnProfileSqlDataSource implements.
 */
package org.strongswan.android.data

import java.util.UUID

interface VpnProfileDataSource {
    fun open(): VpnProfileDataSource
    fun close()
    fun insertProfile(profile: VpnProfile): VpnProfile?
    fun updateVpnProfile(profile: VpnProfile): Boolean
    fun deleteVpnProfile(profile: VpnProfile): Boolean
    fun deleteAllVpnProfiles(): Boolean
    fun getVpnProfile(uuid: UUID): VpnProfile?
    fun getVpnProfileByGateway(gateway: String): VpnProfile?
    fun getVpnProfileByUsername(username: String): VpnProfile?
    val allVpnProfiles: List<VpnProfile>
}

