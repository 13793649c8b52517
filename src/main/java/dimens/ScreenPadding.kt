package dimens

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/** Padding a host gives its screen content; [topInset] is the space taken above it (e.g. a bar). */
@Immutable
data class ScreenPadding(@get:JvmName("getTopInset") val topInset: Dp)
