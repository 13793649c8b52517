package snap

import androidx.compose.foundation.gestures.snapping.b_2

/**
 * Holds the container's settings store ([b_2] kind 28: its `t` is the VpnPreferencesManager) for the
 * settings view models, which read it back as `preferences.t`.
 */
class SnapBehavior(@JvmField val preferences: b_2)
