/*
 * Holds one immutable snapshot of the device-code sign-in screen: code, links, QR image,
 * countdown, and loading, success and error flags.
 */
package pridanix.tv.ui.screens.auth

import android.graphics.Bitmap

data class AuthTvScreenState(
    val userCode: String,
    val activationUri: String,
    val activationUriComplete: String,
    val qrCodeBitmap: Bitmap?,
    val remainingTimeSeconds: Long,
    val remainingTimeFormatted: String,
    val isLoading: Boolean,
    val isAuthorized: Boolean,
    val isCodeGenerationError: Boolean,
    val isInternetNotAvailable: Boolean,
)
