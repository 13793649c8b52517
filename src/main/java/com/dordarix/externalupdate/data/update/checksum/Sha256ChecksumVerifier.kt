/*
 * Hashes a file with SHA-256 on the IO dispatcher in 8 KiB chunks and compares the digest with an
 * expected hex string. A missing file or a blank expected value gives false without reading.
 */
package com.dordarix.externalupdate.data.update.checksum

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.security.MessageDigest
import java.util.Locale

class Sha256ChecksumVerifier {
    @Suppress("CognitiveComplexMethod")
    internal suspend fun verifySha256(
        file: File,
        expectedHexSha256: String
    ): Boolean = withContext(Dispatchers.IO) {
        if (!file.exists()) return@withContext false
        if (expectedHexSha256.isBlank()) return@withContext false

        val buffer = ByteArray(8 * 1024)
        val md = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                if (n > 0) md.update(buffer, 0, n)
            }
        }
        // Each byte becomes two lowercase hex digits, 64 characters in all, so lowercasing the
        // expected value makes the match case-insensitive.
        val actual = md.digest().joinToString("") { "%02x".format(it) }
        val expected = expectedHexSha256.lowercase(Locale.ROOT)
        actual == expected
    }
}
