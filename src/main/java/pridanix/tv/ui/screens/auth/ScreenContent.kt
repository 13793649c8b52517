/*
 * Renders the TV device sign-in screen from AuthTvScreenState and a QR-or-manual flag that the
 * caller holds. The file also formats the countdown. ScreenContent picks one of three bodies in
 * priority order. In the normal body, a left column holds the titles and two buttons. A right card
 * shows either the QR bitmap or the activation address with the user code, and each shimmers until
 * its value arrives. The toggle button changes no state itself: it passes the flipped flag to
 * onFocusVisibleChange, so the caller must store it for the card to switch.
 */
package pridanix.tv.ui.screens.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.theme2.tvColors
import app.typography.TypographyStyles
import pridanix.tv.ui.components.TvButton
import pridanix.tv.ui.screens.offline.CouldNotGenerateCodeTvScreen
import pridanix.tv.ui.screens.offline.OfflineDialog
import pridanix.tv.ui.util.shimmerable
import resources.R

/**
 * The body of the TV device sign-in screen.
 * - No network: [OfflineDialog]; its button closes the screen ([onBackClick]).
 * - The code could not be generated: [CouldNotGenerateCodeTvScreen]; its button asks for a new
 *   code ([onTryAgain]).
 * - Else the instructions beside a card. With [isFocusVisible] the card shows the QR of the
 *   complete activation link (scanned on a phone); without it, the activation address and the
 *   user code to type there. The first button switches between the two ([onFocusVisibleChange]).
 *   The card ends with the time left before the code is renewed.
 */
@Composable
internal fun ScreenContent(
    uiState: AuthTvScreenState,
    isFocusVisible: Boolean,
    onFocusVisibleChange: (Boolean) -> Unit,
    onBackClick: () -> Unit,
    onTryAgain: () -> Unit,
) {
    // The order of the checks sets the priority. When both the offline and code-error flags are
    // set, only the offline dialog shows.
    when {
        uiState.isInternetNotAvailable -> OfflineDialog(onCloseClicked = onBackClick)
        uiState.isCodeGenerationError -> CouldNotGenerateCodeTvScreen(onTryAgainClicked = onTryAgain)
        else -> Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(48.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column whatever width the card leaves, so the card keeps
            // its natural width.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.log_in_to_dordarix),
                    color = tvColors().textPrimary,
                    style = TypographyStyles.textStyle32Sp,
                )
                Text(
                    text = stringResource(R.string.secure_login_subtitle),
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = tvColors().textSecondary,
                    style = TypographyStyles.textStyle16SpAlt,
                )
                // The 24 dp gap plus the subtitle's 8 dp vertical padding separates the texts from
                // the buttons.
                Spacer(modifier = Modifier.height(24.dp))
                Row {
                    // The label names the other mode: QR mode offers manual entry, and manual mode
                    // offers the QR. The click only reports the inverted flag.
                    TvButton(
                        text = stringResource(
                            if (isFocusVisible) R.string.enter_code_manually_button else R.string.scan_qr_code_button
                        ),
                        onButtonClicked = { onFocusVisibleChange(!isFocusVisible) },
                        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // Back uses the same callback as the offline dialog's close button.
                    TvButton(
                        text = stringResource(R.string.back),
                        onButtonClicked = onBackClick,
                        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
                    )
                }
            }
            Spacer(modifier = Modifier.width(32.dp))
            // clip comes before background, so the fill gets rounded corners. The padding after it
            // sits inside the card.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(tvColors().buttonSurface)
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (isFocusVisible) {
                    Text(
                        text = stringResource(R.string.scan_qr_description),
                        color = tvColors().textPrimary,
                        style = TypographyStyles.textStyle16SpAlt,
                        textAlign = TextAlign.Center,
                    )
                    // Reading the bitmap once into a local keeps the shimmer flag and the null
                    // check in agreement. It also lets bitmap be smart-cast below.
                    val bitmap = uiState.qrCodeBitmap
                    // White quiet zone around the code; it shimmers until the bitmap arrives.
                    Box(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .size(220.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.White)
                            .shimmerable(enabled = bitmap == null),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The box is 220 dp and the image 200 dp, which leaves a 10 dp white
                        // margin on each side. While the bitmap is null, the box is just a
                        // shimmering white square.
                        if (bitmap != null) {
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier.size(200.dp),
                            )
                        }
                    }
                } else {
                    Text(
                        text = stringResource(R.string.qr_code_auth_first_step) + " " + uiState.activationUri,
                        color = tvColors().textPrimary,
                        style = TypographyStyles.textStyle16SpAlt,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = stringResource(R.string.qr_code_auth_second_step),
                        modifier = Modifier.padding(vertical = 15.dp),
                        color = tvColors().textPrimary,
                        style = TypographyStyles.textStyle16SpAlt,
                        textAlign = TextAlign.Center,
                    )
                    // The box shimmers while userCode is empty, that is, before a code arrives.
                    // The empty Text inside still composes.
                    Box(
                        modifier = Modifier
                            .size(width = 230.dp, height = 68.dp)
                            .border(1.dp, tvColors().outline, RoundedCornerShape(8.dp))
                            .shimmerable(enabled = uiState.userCode.isEmpty()),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = uiState.userCode,
                            color = tvColors().textPrimary,
                            style = TypographyStyles.textStyle32Sp.copy(fontWeight = FontWeight.Bold),
                        )
                    }
                }
                // A non-empty remainingTimeFormatted wins. Otherwise the seconds are formatted
                // here, for example 75 gives 01:15.
                Text(
                    text = stringResource(R.string.code_refreshes_in_description) + " " +
                        uiState.remainingTimeFormatted.ifEmpty { formatRemainingTime(uiState.remainingTimeSeconds) },
                    modifier = Modifier.padding(top = 16.dp),
                    color = tvColors().textSecondary,
                    style = TypographyStyles.textStyle14Sp,
                )
            }
        }
    }
}

/** Seconds left as mm:ss (e.g. 299 -> "04:59"); a negative value shows as "00:00". */
internal fun formatRemainingTime(seconds: Long): String {
    // Negatives are clamped so the line never shows a minus sign, for example -3 gives 00:00.
    val left = seconds.coerceAtLeast(0)
    // Locale.ROOT keeps ASCII digits whatever the device locale. Minutes are not capped at 59, so
    // 3600 gives 60:00.
    return String.format(java.util.Locale.ROOT, "%02d:%02d", left / 60, left % 60)
}
