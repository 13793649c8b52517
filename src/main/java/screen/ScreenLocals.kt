package screen

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp

/**
 * Whether the window is a large screen (at least 600dp wide: tablets, unfolded foldables, landscape
 * phones). Computed from the current configuration unless a screen provides its own value.
 */
val LocalIsLargeScreen: ProvidableCompositionLocal<Boolean> =
    compositionLocalWithComputedDefaultOf { LocalConfiguration.currentValue.screenWidthDp >= 600 }

/** Widest a bottom sheet's content is drawn on a large screen; Material's sheet width by default. */
@OptIn(ExperimentalMaterial3Api::class)
val LocalSheetMaxWidth: ProvidableCompositionLocal<Dp> =
    staticCompositionLocalOf { BottomSheetDefaults.SheetMaxWidth }
