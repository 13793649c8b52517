/*
 * Connection state carrying the VpnConnect data as its result.
 */
package com.dordarix.vpn.ui.common

import vpn.data.VpnConnect

data class Success(val data: VpnConnect) : ConnectionStateBase()
