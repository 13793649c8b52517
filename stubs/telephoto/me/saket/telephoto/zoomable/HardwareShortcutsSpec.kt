// Stand-in for the Telephoto members that the served 0.7.1 lacks: HardwareShortcutsSpec and the
// hardwareShortcutsSpec parameter of rememberZoomableState (keyboard and mouse shortcuts came in a
// later Telephoto). 0.7.1 handles no hardware shortcuts at all, so the spec is kept but changes
// nothing: both enabled and disabled behave like plain 0.7.1.
package me.saket.telephoto.zoomable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

@Immutable
class HardwareShortcutsSpec(
    val enabled: Boolean = true,
) {
    override fun equals(other: Any?): Boolean = other is HardwareShortcutsSpec && other.enabled == enabled
    override fun hashCode(): Int = enabled.hashCode()
    override fun toString(): String = "HardwareShortcutsSpec(enabled=$enabled)"

    companion object {
        val Disabled = HardwareShortcutsSpec(enabled = false)
    }
}

@Composable
fun rememberZoomableState(
    zoomSpec: ZoomSpec = ZoomSpec(),
    autoApplyTransformations: Boolean = true,
    hardwareShortcutsSpec: HardwareShortcutsSpec,
): ZoomableState = rememberZoomableState(zoomSpec, autoApplyTransformations)
