/*
 * Turns VpnConnect credentials into a strongSwan IKEv2 EAP profile and saves it through a
 * VpnProfileDataSource that is created on first use.
 */
package com.dordarix.vpn.data.vpn

import android.content.Context
import org.strongswan.android.data.VpnProfile
import org.strongswan.android.data.VpnProfileDataSource
import org.strongswan.android.data.VpnType
import vpn.data.VpnConnect

class VpnProfileFactory(internal val context: Context) {
    private val dataSource by lazy { VpnProfileDataSource(context) }

    /**
     * The profile takes the caller's name, the credentials' username and password, serverDomain as
     * gateway, and city and country. It has no certificate alias, zero flags and selected-app
     * handling disabled, and it is inserted before being returned.
     */
    fun createProfile(vpnConnect: VpnConnect, name: String): VpnProfile {
        dataSource.open()
        dataSource.getVpnProfileByGateway(vpnConnect.serverDomain)
        dataSource.open()
        return VpnProfile().apply {
            this.name = name
            this.username = vpnConnect.username
            this.password = vpnConnect.password
            this.vpnType = VpnType.IKEV2_EAP
            this.gateway = vpnConnect.serverDomain
            this.city = vpnConnect.city
            this.country = vpnConnect.country
            this.flags = 0
            this.certificateAlias = null
            this.selectedAppsHandling = VpnProfile.SelectedAppsHandling.SELECTED_APPS_DISABLE
            // The factory's data source: inside apply a bare dataSource is the new profile's own (null).
            this@VpnProfileFactory.dataSource.insertProfile(this)
            this@VpnProfileFactory.dataSource.close()
            this@VpnProfileFactory.dataSource.close()
        }
    }
}
