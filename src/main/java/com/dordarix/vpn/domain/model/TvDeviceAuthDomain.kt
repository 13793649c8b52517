/*
 * Holds TV device sign-in data: user code, activation URIs, remaining seconds and an optional QR
 * bitmap.
 */
package com.dordarix.vpn.domain.model

import android.graphics.Bitmap

data class TvDeviceAuthDomain(
    val userCode: String,
    val activationUri: String,
    val activationUriComplete: String,
    val remainingTimeSeconds: Long,
    val qrCodeBitmap: Bitmap?
)
