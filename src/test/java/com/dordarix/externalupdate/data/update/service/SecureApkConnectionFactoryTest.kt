package com.dordarix.externalupdate.data.update.service

import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SecureApkConnectionFactoryTest {

    @Test
    fun opensNoApkDownloadOverPlainHttpOrWithCredentialsInTheUrl() {
        val plain = assertThrows(IllegalStateException::class.java) {
            SecureApkConnectionFactory().openValidatedConnection(URL("http://downloads.test/app.apk"))
        }
        assertEquals("Only HTTPS APK URLs are allowed", plain.message)
        val credentials = assertThrows(IllegalStateException::class.java) {
            SecureApkConnectionFactory.validateApkUrl(URL("https://user:secret@downloads.test/app.apk"))
        }
        assertEquals("APK URL must not contain user info", credentials.message)
        SecureApkConnectionFactory.validateApkUrl(URL("https://downloads.test/app.apk"))
    }
}
