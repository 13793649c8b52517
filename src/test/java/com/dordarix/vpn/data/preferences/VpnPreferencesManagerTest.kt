/*
 * Checks how VpnPreferencesManager reads values from its SharedPreferences: the API gateway list
 * stored as a JSON string, and the appearance and auto connect network type stored as integer ids.
 * Each case writes through manager.preferences with commit, which writes synchronously before the
 * getter runs. It then checks a readable value and one that falls back.
 */
package com.dordarix.vpn.data.preferences

import com.dordarix.vpn.domain.model.settings.AppearanceType
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VpnPreferencesManagerTest {

    private val manager = VpnPreferencesManager(RuntimeEnvironment.getApplication())

    @Test
    fun readsTheStoredGatewaysAndNoneFromMalformedJson() {
        // Nothing stored yet gives an empty list, the same result as the malformed JSON below.
        assertEquals(emptyList<String>(), manager.getApiGateways())
        manager.preferences.edit().putString(VpnPreferencesManager.API_GATEWAYS, """["gw1.test","gw2.test"]""").commit()
        assertEquals(listOf("gw1.test", "gw2.test"), manager.getApiGateways())
        manager.preferences.edit().putString(VpnPreferencesManager.API_GATEWAYS, "[gw1.test").commit()
        assertEquals(emptyList<String>(), manager.getApiGateways())
    }

    @Test
    fun storedIdsPickTheAppearanceAndNetworkTypeUnknownOnesTheDefaults() {
        // Appearance id 2 must read back as DARK; the network type is stored under its Int title
        // field.
        manager.preferences.edit().putInt(VpnPreferencesManager.APPEARANCE_TYPE, 2)
            .putInt(VpnPreferencesManager.AUTO_CONFIG_NETWORK_TYPE, AutoConnectNetworkType.ETHERNET.title).commit()
        assertEquals(AppearanceType.DARK, manager.getAppearanceType())
        assertEquals(AutoConnectNetworkType.ETHERNET, manager.getAutoConnectNetworkType())
        // 9 and -1 match no entry, so the getters must fall back to SYSTEM and ALL_NETWORKS.
        manager.preferences.edit().putInt(VpnPreferencesManager.APPEARANCE_TYPE, 9)
            .putInt(VpnPreferencesManager.AUTO_CONFIG_NETWORK_TYPE, -1).commit()
        assertEquals(AppearanceType.SYSTEM, manager.getAppearanceType())
        assertEquals(AutoConnectNetworkType.ALL_NETWORKS, manager.getAutoConnectNetworkType())
    }
}
