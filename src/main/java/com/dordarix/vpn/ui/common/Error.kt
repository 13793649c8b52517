/*
 * Connection state holding the Throwable passed in as message.
 */
package com.dordarix.vpn.ui.common

data class Error(val message: Throwable) : ConnectionStateBase()
