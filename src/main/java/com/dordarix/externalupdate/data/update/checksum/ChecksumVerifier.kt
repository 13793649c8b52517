package com.dordarix.externalupdate.data.update.checksum

import java.io.File

/**
 * Checks a downloaded APK against the published SHA-256.
 */
class ChecksumVerifier {
    private val sha256 = Sha256ChecksumVerifier()

    suspend fun verifyChecksum(file: File, expectedHexSha256: String): Boolean =
        sha256.verifySha256(file, expectedHexSha256)
}
