/*
 * Reads the tail of a log file from the app's private files directory on the IO dispatcher and
 * returns at most 200 KB of it as UTF-8 text. A missing file or a read error comes back as a
 * message string rather than an exception, so callers can display the result directly.
 */
package com.dordarix.vpn.data.logger

import android.content.Context
import dispatchers.DefaultDispatcherProvider
import dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class LogFileProvider(
    private val context: Context,
    dispatcherProvider: DispatcherProvider
) {
    suspend fun readLogFile(fileName: String): String = withContext(DefaultDispatcherProvider.io) {
        val file = File(context.filesDir, fileName)
        if (!file.exists()) {
            return@withContext "Log file not found."
        }

        try {
            FileInputStream(file).use { fis ->
                val maxSize = 200 * 1024 // 200KB
                val fileSize = file.length()
                // For example, a 500 KB file gives bytesToRead = 204800 and skipBytes = 307200, so
                // only the last 200 KB is read.
                val bytesToRead = minOf(fileSize.toInt(), maxSize)

                val skipBytes = fileSize - bytesToRead
                if (skipBytes > 0) {
                    fis.skip(skipBytes)
                }

                val buffer = ByteArray(bytesToRead)
                // A single read call may fill less than the buffer.
                val bytesRead = fis.read(buffer)

                if (bytesRead > 0) {
                    // On a short read, only the bytes actually read are decoded, and no truncation
                    // marker is added.
                    return@withContext if (bytesRead < buffer.size) {
                        String(buffer, 0, bytesRead, Charsets.UTF_8)
                    } else {
                        // The marker appears only when earlier bytes were skipped.
                        val prefix = if (skipBytes > 0) "…(truncated)\n" else ""
                        prefix + String(buffer, Charsets.UTF_8)
                    }
                } else {
                    // An empty file, or a read that returns nothing, yields an empty string.
                    return@withContext ""
                }
            }
        } catch (e: IOException) {
            return@withContext "Failed to read $fileName: ${e.message}"
        }
    }
}
