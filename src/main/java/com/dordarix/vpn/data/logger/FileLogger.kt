/*
 * Appends timestamped messages to a log file named "vpn.log" in the VPN service's files directory.
 * The file is opened in append mode and closed again on every call. The path is resolved once, on
 * first use.
 */
package com.dordarix.vpn.data.logger

import org.strongswan.android.logic.CharonVpnService
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileLogger (val vpnService: CharonVpnService) {
    private val logFile: File by lazy {
        File(vpnService.filesDir, "vpn.log")   // внутр. приватный каталог
    }

    fun log(tag: String, message: String) {
        try {
            // The timestamp uses a 24-hour clock in year-month-day hours:minutes:seconds form. A
            // new formatter is built on each call.
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
            // Each message is wrapped in newlines, so consecutive entries end up separated by a
            // blank line.
            val line = "\n[$time] $message\n"

            FileOutputStream(logFile, /* append = */ true).use { fos ->
                fos.write(line.toByteArray())
            }
        } catch (e: IOException) {
            // Write failures are only reported through Timber under the caller's tag and are not
            // rethrown.
            Timber.tag(tag).e("Failed to log: ${e.message}")
        }
    }
}
