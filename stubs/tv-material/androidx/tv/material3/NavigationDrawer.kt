// Stand-in for androidx.tv:tv-material (not served by the registry): the TV navigation drawer.
// ModalNavigationDrawer lays the drawer over the content at the start edge; the drawer opens while
// it holds focus and closes when focus leaves it, and its items show their labels only while it is
// open, so the drawer widens when open and shrinks back to its icons when closed.
package androidx.tv.material3

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

enum class DrawerValue { Closed, Open }

@Stable
class DrawerState(initialValue: DrawerValue = DrawerValue.Closed) {
    var currentValue: DrawerValue by mutableStateOf(initialValue)
        private set

    fun setValue(drawerValue: DrawerValue) {
        currentValue = drawerValue
    }

    companion object {
        val Saver = Saver<DrawerState, DrawerValue>(save = { it.currentValue }, restore = { DrawerState(it) })
    }
}

@Composable
fun rememberDrawerState(initialValue: DrawerValue): DrawerState =
    rememberSaveable(saver = DrawerState.Saver) { DrawerState(initialValue) }

/** Receiver of the drawer content: whether the drawer holds focus (and so is open). */
interface NavigationDrawerScope {
    val hasFocus: Boolean
}

private class DrawerScopeImpl(override val hasFocus: Boolean) : NavigationDrawerScope

/**
 * There is no scrimBrush parameter, unlike tv-material: the scrim is always the scheme's scrim at
 * half alpha.
 */
@Composable
fun ModalNavigationDrawer(
    drawerContent: @Composable NavigationDrawerScope.(DrawerValue) -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    content: @Composable () -> Unit,
) {
    val open = drawerState.currentValue == DrawerValue.Open
    // The content keeps the room of the closed drawer; the open drawer overlaps it.
    var closedWidthPx by remember { mutableIntStateOf(0) }
    val closedWidth = with(LocalDensity.current) { closedWidthPx.toDp() }
    Box(modifier) {
        Box(Modifier.padding(start = closedWidth)) { content() }
        if (open) {
            Box(Modifier.fillMaxSize().background(LocalColorScheme.current.scrim.copy(alpha = 0.5f)))
        }
        Box(
            Modifier
                .fillMaxHeight()
                .background(if (open) LocalColorScheme.current.surface else Color.Transparent)
                .onSizeChanged { if (!open) closedWidthPx = it.width }
                .onFocusChanged {
                    drawerState.setValue(if (it.hasFocus) DrawerValue.Open else DrawerValue.Closed)
                }
                .focusGroup()
                .animateContentSize(),
        ) {
            val scope = remember(open) { DrawerScopeImpl(open) }
            scope.drawerContent(drawerState.currentValue)
        }
    }
}

@Immutable
class NavigationDrawerItemColors(
    val containerColor: Color,
    val contentColor: Color,
    val inactiveContentColor: Color,
    val focusedContainerColor: Color,
    val focusedContentColor: Color,
    val selectedContainerColor: Color,
    val selectedContentColor: Color,
)

/**
 * Only the idle, focused and selected colours can be set, whereas tv-material's colors also takes
 * pressed, disabled and focused-selected colours.
 */
object NavigationDrawerItemDefaults {
    @JvmName("colors")
    @Composable
    fun colors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = LocalColorScheme.current.onSurface,
        inactiveContentColor: Color = contentColor.copy(alpha = 0.4f),
        focusedContainerColor: Color = LocalColorScheme.current.inverseSurface,
        focusedContentColor: Color = LocalColorScheme.current.inverseOnSurface,
        selectedContainerColor: Color = LocalColorScheme.current.secondaryContainer.copy(alpha = 0.4f),
        selectedContentColor: Color = LocalColorScheme.current.onSecondaryContainer,
    ): NavigationDrawerItemColors = NavigationDrawerItemColors(
        containerColor, contentColor, inactiveContentColor, focusedContainerColor, focusedContentColor,
        selectedContainerColor, selectedContentColor,
    )
}

/**
 * One drawer entry: a clickable pill with the leading icon, and the label beside it while the
 * drawer is open. A closed drawer shows unselected items in the inactive content colour.
 */
@Composable
fun NavigationDrawerScope.NavigationDrawerItem(
    selected: Boolean,
    onClick: () -> Unit,
    leadingContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    colors: NavigationDrawerItemColors = NavigationDrawerItemDefaults.colors(),
    content: @Composable () -> Unit,
) {
    val idleContent = when {
        selected -> colors.selectedContentColor
        hasFocus -> colors.contentColor
        else -> colors.inactiveContentColor
    }
    val surfaceColors = ClickableSurfaceColors(
        containerColor = if (selected) colors.selectedContainerColor else colors.containerColor,
        contentColor = idleContent,
        focusedContainerColor = colors.focusedContainerColor,
        focusedContentColor = colors.focusedContentColor,
        pressedContainerColor = colors.focusedContainerColor,
        pressedContentColor = colors.focusedContentColor,
        disabledContainerColor = colors.containerColor,
        disabledContentColor = colors.inactiveContentColor,
    )
    // The source is always created here, whereas tv-material's item takes interactionSource as a
    // parameter.
    val interactionSource = remember { MutableInteractionSource() }
    // The item is always enabled, with a fixed half-rounded shape, a scale of 1.05 on focus and no
    // border, whereas tv-material's item takes enabled, onLongClick, trailing and supporting
    // content, shape, scale, border and glow as parameters.
    ClickableSurfaceBox(
        onClick = onClick,
        onLongClick = null,
        modifier = modifier,
        enabled = true,
        shape = ClickableSurfaceShape(RoundedCornerShape(50)),
        colors = surfaceColors,
        scale = ClickableSurfaceScale(1f, 1.05f),
        border = ClickableSurfaceDefaults.border(),
        interactionSource = interactionSource,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(24.dp), contentAlignment = Alignment.Center) { leadingContent() }
            if (hasFocus) {
                Spacer(Modifier.width(12.dp))
                content()
            }
        }
    }
}
