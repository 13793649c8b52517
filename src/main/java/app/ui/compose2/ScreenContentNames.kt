@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.callComposable
import app.util2.UiHelpers
import pridanix.tv.ui.screens.auth.AuthTvScreenState

/*
 * What ScreenContent's decompiled code calls under invented names, written with the real Compose
 * members and the app's own composables (the Composer-passing forms go through callComposable).
 */

internal object Sizes {
    val fullSize: Modifier = Modifier.fillMaxSize()
    val fullWidth: Modifier = Modifier.fillMaxWidth()
    fun height(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)
}

internal object ModifierExt {
    fun padding(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
    fun paddingHorizontal(modifier: Modifier, horizontal: Int, vertical: Float, defaults: Int): Modifier =
        com.dordarix.vpn.ui.util.padding(modifier, horizontal.toFloat(), vertical, defaults)
    fun Spacer(composer: Composer, modifier: Modifier) = app.ui.compose3.ComposeSupportNodes.spacer(composer, modifier)
}

internal object Columns {
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        app.ui.compose3.ComposeSupportNodes.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

internal object Arrangements {
    val center: Arrangement.HorizontalOrVertical = Arrangement.Center
}

/** Modifier.clickable(onClick) with the library's defaults (enabled, no label, no role). */
@Suppress("UNUSED_PARAMETER")
internal fun clickable(label: String?, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, defaults: Int): Modifier =
    modifier.clickable(onClick = onClick)

/** material3 HorizontalDivider(modifier, thickness, color). */
@Suppress("UNUSED_PARAMETER")
internal fun horizontalDivider(modifier: Modifier?, thickness: Int, color: Long, composer: Composer, changed: Int, defaults: Int) =
    callComposable(composer) { HorizontalDivider(modifier ?: Modifier, thickness.dp, Color(color.toULong())) }

/** stringResource(id, *args) for code that passes its Composer by hand. */
internal fun UiHelpers.getStringComposeWithArgs(id: Int, args: Array<Any?>, composer: Composer): String =
    @Suppress("UNCHECKED_CAST") callComposable(composer) { stringResource(id, *(args as Array<Any>)) }

/** The TV sign-in screen's states under the names ScreenContent reads. */
internal val AuthTvScreenState.isOffline: Boolean get() = isInternetNotAvailable
internal val AuthTvScreenState.hasError: Boolean get() = isCodeGenerationError
internal val AuthTvScreenState.titleText: String get() = activationUri
internal val AuthTvScreenState.detailValue: Boolean get() = isLoading
internal val AuthTvScreenState.secondaryValue: android.graphics.Bitmap? get() = qrCodeBitmap
internal val AuthTvScreenState.subtitleText: String get() = userCode
internal val AuthTvScreenState.footerText: String get() = remainingTimeFormatted

/** The TV offline screen (pridanix.tv's OfflineDialog) in its compiled argument order. */
@Suppress("UNUSED_PARAMETER")
internal fun OfflineDialog(changed: Int, composer: Composer, modifier: Modifier?, onClose: () -> Unit) =
    callComposable(composer) { pridanix.tv.ui.screens.offline.OfflineDialog(onClose, modifier ?: Modifier) }

/** The TV "could not generate code" screen in its compiled argument order. */
@Suppress("UNUSED_PARAMETER")
internal fun ErrorTvScreen(changed: Int, composer: Composer, modifier: Modifier?, onTryAgain: () -> Unit) =
    callComposable(composer) { pridanix.tv.ui.screens.offline.CouldNotGenerateCodeTvScreen(onTryAgain, modifier ?: Modifier) }

/** A centred progress indicator while the sign-in code loads. */
@Suppress("UNUSED_PARAMETER")
internal fun LoadingContent(modifier: Modifier?, composer: Composer, changed: Int) =
    callComposable(composer) {
        Box(modifier ?: Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

/**
 * The sign-in header: the link to open, and a button that switches between the QR code and the
 * typed code (expanded = QR code shown); onClick is the screen's back action.
 */
@Suppress("UNUSED_PARAMETER")
internal fun UiHelpers.CollapsibleHeader(
    expanded: Boolean, title: String, isLoading: Boolean, onToggle: () -> Unit, onClick: () -> Unit, composer: Composer, changed: Int,
) = callComposable(composer) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title)
        TextButton(onClick = onToggle, enabled = !isLoading) {
            Text(stringResource(if (expanded) app.ids.StringIds2.enter_code_manually_button else app.ids.StringIds2.scan_qr_code_button))
        }
        TextButton(onClick = onClick) { Text(stringResource(app.ids.StringIds2.back)) }
    }
}

/** The sign-in details: the QR card or the typed code (app.ui.util.AppHelpers.qrAuthCard). */
internal fun AuthDetails(
    showQrCode: Boolean, isLoading: Boolean, bitmap: android.graphics.Bitmap?, remoteLink: String?, authCode: String?,
    expiresIn: String?, composer: Composer, changed: Int,
) = app.ui.util.AppHelpers.qrAuthCard(showQrCode, isLoading, bitmap, remoteLink, authCode, expiresIn, composer, changed)
