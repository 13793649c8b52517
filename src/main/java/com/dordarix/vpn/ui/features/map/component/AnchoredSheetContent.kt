/*
 * Lays out sheet content in a Column whose height is capped to the space left below a top offset
 * and above a bottom inset. It reports the column's measured height into offsetState through
 * MeasuredWidthSetter. Kind 0 must be called with the scope of a BoxWithConstraints block. Any
 * other kind wraps itself in BoxWithConstraints and re-enters with kind 0, so both paths share one
 * height rule.
 */
package com.dordarix.vpn.ui.features.map.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class AnchoredSheetContent(
    val maxHeightDp: Float,
    val bottomInset: Float,
    val content: @Composable ColumnScope.() -> Unit,
    val constrainHeight: Boolean,
    val offsetState: MutableFloatState,
    val kind: Int,
) {
    @Composable
    operator fun invoke(sheetScope: Any?) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so kind 0 fails if the caller passes any other scope.
                val scope = sheetScope as BoxWithConstraintsScope
                val contentHeight = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }

                // The given offset replaces the status bar height when height is constrained
                val topOffset = Dp(maxHeightDp).takeIf { constrainHeight } ?: contentHeight

                // Example: a maxHeight of 800 dp, a 24 dp status bar and a bottomInset of 56 dp
                // leave 720 dp. With constrainHeight set and a maxHeightDp of 900, the result goes
                // negative, and the next line clamps it to 0 dp.
                val availableHeight = scope.maxHeight - topOffset - Dp(bottomInset)
                val clampedHeight = availableHeight.coerceAtLeast(0.dp)

                Column(
                    modifier = Modifier
                        .heightIn(max = clampedHeight)
                        .onGloballyPositioned(remember { MeasuredWidthSetter(offsetState, 0) })
                ) {
                    content()
                }
            }
            else -> {
                BoxWithConstraints {
                    AnchoredSheetContent(maxHeightDp, bottomInset, content, constrainHeight, offsetState, 0)(this)
                }
            }
        }
    }
}
