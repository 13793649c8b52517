/*
 * Checks that Sha256ChecksumVerifier accepts a file only when its SHA-256 matches the expected hex
 * in either letter case, and refuses a changed file, a missing file and a blank checksum.
 */
package com.dordarix.externalupdate.data.update.checksum

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class Sha256ChecksumVerifierTest {

    @get:Rule
    val folder = TemporaryFolder()

    // SHA-256 of the bytes "abc"
    private val abc = "BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD"

    @Test
    fun acceptsTheApkWhoseDigestMatchesInAnyCase() = runBlocking {
        // writeText stores the three bytes of "abc", whose digest is the constant above.
        val apk = folder.newFile("update.apk").apply { writeText("abc") }
        assertTrue(Sha256ChecksumVerifier().verifySha256(apk, abc))
        assertTrue(Sha256ChecksumVerifier().verifySha256(apk, abc.lowercase()))
    }

    @Test
    fun refusesAChangedFileAMissingFileAndABlankChecksum() = runBlocking {
        // One changed byte, so the digest no longer matches.
        val apk = folder.newFile("update.apk").apply { writeText("abd") }
        assertFalse(Sha256ChecksumVerifier().verifySha256(apk, abc))
        assertFalse(Sha256ChecksumVerifier().verifySha256(folder.root.resolve("gone.apk"), abc))
        // A blank expected value fails even though the file exists.
        assertFalse(Sha256ChecksumVerifier().verifySha256(apk, " "))
    }
}
