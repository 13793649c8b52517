package common

import com.dordarix.vpn.domain.model.VpnConnectDomain
import vpn.data.VpnConnect

/** Turns the connect credentials of the domain into the VpnConnect the VPN profile is built from. */
interface VpnConnectMapper {
    fun mapVpnConnect(value: VpnConnectDomain): VpnConnect
}
