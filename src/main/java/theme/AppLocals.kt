package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp
import dimens.ScreenPadding

/**
 * Layout values a host provides to its screens. Without a provider the map overlay pads itself
 * below the status bar (LocalApplyTopPadding false), as a full-screen phone screen does.
 */
object AppLocals {
    /**
     * True when the host already reserves the top space and gives it as [LocalScreenPadding]: the
     * screens' common.LocalEdgeToEdge (the first commit's PlaceholderTokens.primaryPlaceholder).
     */
    val LocalApplyTopPadding: ProvidableCompositionLocal<Boolean> = common.LocalEdgeToEdge

    val LocalScreenPadding: ProvidableCompositionLocal<ScreenPadding> = staticCompositionLocalOf { ScreenPadding(0.dp) }
}
