/*
 * Exposes the stream's backing array without copying; only its first size() bytes hold written
 * data.
 */
package app.util3

import java.io.ByteArrayOutputStream

class ExposedByteStream(size: Int) : ByteArrayOutputStream(size) {
    fun getBuffer(): ByteArray {
        return buf
    }
}
