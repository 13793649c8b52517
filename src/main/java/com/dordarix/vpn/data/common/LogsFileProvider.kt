/*
 * Dumps logcat for the app's package name into logFile.txt in the cache directory, cuts the file
 * down to its last 3 MiB, then clears the logcat buffer. The work runs on the io dispatcher, and
 * the method returns null when any step throws an IOException.
 */
package com.dordarix.vpn.data.common

import dispatch.DispatcherProvider
import android.content.Context
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.withContext

class LogsFileProvider(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun getLogcatFile(): File? = withContext(dispatcherProvider.io) {
        val fileName = "logFile.txt"
        try {
            val logFile = File(context.cacheDir, fileName)
            logFile.parentFile?.mkdirs()

            // With -d, logcat dumps the buffer and exits, so the copy below reaches end of stream.
            val process = ProcessBuilder("logcat", "-d", "*:V", "-s", "${context.packageName}").start()
            val inputStream: InputStream = process.inputStream
            try {
                // Each call overwrites the file instead of appending to it.
                logFile.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            } finally {
                // This runs even when the copy fails, so the stream and process are released
                // before the IOException reaches the outer catch.
                inputStream.close()
                process.destroy()
            }

            // Keep only the last 3 MiB of the dump
            if (logFile.length() > 3 * 1024 * 1024) {
                // Reads the whole file into memory and keeps only the newest bytes. A 5 MiB dump
                // keeps the bytes from offset 2 MiB to the end, and the cut may fall in the middle
                // of a line.
                logFile.writeBytes(logFile.readBytes().takeLast(3 * 1024 * 1024).toByteArray())
            }

            // Clear the logcat buffer once it has been saved
            ProcessBuilder("logcat", "-c").start().waitFor()

            return@withContext logFile
        } catch (e: IOException) {
            null
        }
    }
}
