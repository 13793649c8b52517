@file:JvmName("ConnectionIndicatorBridge")

package pridanix.tv.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dordarix.vpn.ui.component.AnimatedBorderContainer
import com.dordarix.vpn.ui.model.ConnectionState

/**
 * The connection-state ring around [icon] under a plain JVM name, so the Java restart lambda
 * (ComponentLambda kind 1) can call it: AnimatedBorderContainer's own JVM name is mangled.
 */
@Composable
@JvmName("ConnectionStateIndicator")
fun ConnectionStateIndicator(
    connectionState: ConnectionState,
    modifier: Modifier,
    size: Dp,
    animated: Boolean,
    icon: @Composable () -> Unit
) {
    AnimatedBorderContainer(connectionState, modifier, size, animated, icon)
}
