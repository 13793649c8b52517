/*
 * Reacts to values from one of several flows and picks the action by the eventType given at
 * construction: showing or hiding the bottom navigation, connecting or closing the web socket,
 * disconnecting the VPN, or starting a strongSwan profile for a connection request. Each branch
 * casts the value to the type it expects, so each collector must be paired with the flow that
 * emits that type.
 */
package com.dordarix.vpn.ui.main

import android.content.Intent
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import vpn.data.VpnConnect
import org.strongswan.android.logic.VpnStateService
import org.strongswan.android.ui.VpnProfileControlActivity

class MainEventCollector(
    scope: kotlinx.coroutines.CoroutineScope,
    private val activity: com.dordarix.vpn.ui.main.MainActivity,
    private val eventType: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (eventType) {
            0 -> {
                val visible = value as Boolean
                activity.binding.bottomNavigationView.setVisibility(if (visible) View.VISIBLE else View.GONE)
            }
            2 -> {
                val connected = value as Boolean
                if (connected) {
                    activity.viewModel.webSocketManager.connect()
                } else {
                    activity.viewModel.webSocketManager.disconnect()
                }
            }
            // Only a false value does anything: the VPN is disconnected when the subscription
            // ends, and any exception is logged instead of thrown.
            1 -> {
                val subscribed = value as Boolean
                if (!subscribed) {
                    val logger = timber.log.Timber.Forest
                    logger.tag("MainActivity")
                    logger.i("Subscription expired, trying to disconnect")
                    try {
                        com.dordarix.vpn.ui.main.MainActivity.disconnectVpn(activity)
                    } catch (e: Exception) {
                        val errorLogger = timber.log.Timber.Forest
                        errorLogger.tag("MainActivity")
                        errorLogger.e(e, "Failed to disconnect tunnel")
                    }
                }
            }
            // Unlike the subscription branch, this disconnect is not wrapped in a try, so an
            // exception reaches the caller.
            3 -> {
                com.dordarix.vpn.ui.main.MainActivity.disconnectVpn(activity)
            }
            else -> {
                val connectArgs = value as VpnConnect
                // Requests with an empty username are ignored.
                if (connectArgs.username.isNotEmpty()) {
                    // Binds the state service first if it is not yet bound, so the activity
                    // receives state updates through vpnServiceConnection.
                    if (!activity.serviceBound) {
                        val serviceIntent = Intent(activity.getApplicationContext(), VpnStateService::class.java)
                        activity.bindService(serviceIntent, activity.vpnServiceConnection, 1)
                    }
                    val intent = Intent(activity.getApplicationContext(), VpnProfileControlActivity::class.java)
                    intent.setAction("org.strongswan.android.action.START_PROFILE")
                    val mainViewModel = activity.viewModel
                    val ss = mainViewModel.sessionSettings
                    val password = ss.getUserEmail() ?: ""

                    val vpnProfileFactory = mainViewModel.vpnManager
                    // Creates a profile for this request; a null UUID gives an empty profile id in
                    // the intent.
                    val generatedUUID = vpnProfileFactory.createProfile(connectArgs, password).getUUID()
                    val profileId = generatedUUID?.toString() ?: ""
                    intent.putExtra("org.strongswan.android.VPN_PROFILE_ID", profileId)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
