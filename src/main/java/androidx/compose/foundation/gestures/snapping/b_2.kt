package androidx.compose.foundation.gestures.snapping

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType

/**
 * The app's minifier-merged holder (it only borrowed this library package): [t] is the object the
 * caller hands over, read back with a cast. Kind 24 holds the DynamicBaseUrlRepository, 25 the
 * MapRepository, 26 the AuthenticationManager, 28 the VpnPreferencesManager that serves as the local
 * settings store (auto-connect network type, split-tunnel app list).
 */
class b_2(@JvmField val kind: Int, @JvmField val t: Any) {
    constructor(preferences: VpnPreferencesManager) : this(28, preferences)

    /** The settings store, for the callers that read it under this name. */
    val preferences: Any
        get() = t

    /** Stores the auto-connect network type (by its title, as VpnPreferencesManager reads it). */
    fun p(type: AutoConnectNetworkType) {
        (t as VpnPreferencesManager).preferences.edit()
            .putInt(VpnPreferencesManager.AUTO_CONFIG_NETWORK_TYPE, type.title).apply()
    }

    /** Stores the package names excluded from the tunnel. */
    fun q(packages: Set<String>) {
        (t as VpnPreferencesManager).preferences.edit()
            .putStringSet(VpnPreferencesManager.SELECTED_APPS, packages).apply()
    }
}
