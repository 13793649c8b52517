package pridanix.tv.ui.util

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import timber.log.Timber

/**
 * Any encoding exception, is logged under the
 * QR_CODE_UTIL tag and turned into a null return, so callers must handle a missing bitmap.
 */
fun encodeQrCode(source: String): Bitmap? {
    val matrix: BitMatrix

    try {
        matrix = QRCodeWriter().encode(source, BarcodeFormat.QR_CODE, 300, 300)
    } catch (e: Exception) {
        Timber.tag("QR_CODE_UTIL")
        Timber.e(e.message ?: "Failed to encode")
        return null
    }
    val width: Int = matrix.width
    val height: Int = matrix.height
    val pixels = IntArray(width * height)
    // Pixels are filled row by row, so pixel (x, y) sits at y * width + x. Set modules become
    // black and the rest white.
    for (y in 0 until height) {
        val offset = y * width
        for (x in 0 until width) {
            pixels[offset + x] = if (matrix.get(x, y)) android.graphics.Color.BLACK else android.graphics.Color.WHITE
        }
    }

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, 300, 0, 0, width, height)
    return bitmap
}
