/*
 * Opens an HTTPS GET connection for an APK download and follows redirects by hand, so every hop is
 * checked by validateApkUrl. The start URL is validated first. Each hop then connects and returns
 * the connection for any status that is not a redirect. On a redirect it resolves and validates
 * the Location, disconnects, and moves on to the next hop. The caller gets an open, connected
 * connection and must disconnect it.
 */
package com.dordarix.externalupdate.data.update.service

import timber.log.Timber
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

class SecureApkConnectionFactory {
    fun openValidatedConnection(initialUrl: URL): HttpURLConnection {
        var currentUrl = initialUrl
        validateApkUrl(currentUrl)

        // Runs at most 6 requests, indices 0 to 5, so 5 redirects are followed; a redirect on the
        // sixth request throws at the check below.
        repeat(MAX_REDIRECTS) { redirectIndex ->
            val connection = currentUrl.openConnection() as? HttpURLConnection
                ?: error("URL does not open an HttpURLConnection: $currentUrl")

            connection.connectTimeout = NETWORK_TIMEOUT_MILLIS
            connection.readTimeout = NETWORK_TIMEOUT_MILLIS
            // Redirects are handled in the loop so that each Location passes validateApkUrl before
            // any request is sent to it.
            connection.instanceFollowRedirects = false
            connection.useCaches = false
            connection.doInput = true
            connection.requestMethod = "GET"
            connection.setRequestProperty(
                "Accept",
                "application/vnd.android.package-archive,application/octet-stream,*/*",
            )

            // Reading responseCode sends the request; any non-redirect status, including 4xx or
            // 5xx, is returned as it is, so the caller must check it.
            val responseCode = connection.responseCode
            if (responseCode !in REDIRECT_STATUS_CODES) {
                return connection
            }

            val nextUrl =
                try {
                    val location = connection.getHeaderField("Location")
                        ?: error("Redirect without Location header")
                    // A relative Location such as "/files/app.apk" is resolved against the current
                    // URL.
                    URL(currentUrl, location).also { validateApkUrl(it) }
                } catch (e: Exception) {
                    // The connection is closed before the exception is rethrown.
                    runCatching { connection.disconnect() }
                    throw e
                }

            // A failed disconnect is only logged, and the redirect is still followed.
            runCatching { connection.disconnect() }
                .onFailure {
                    Timber.tag("SecureApkConnectionFactory")
                    Timber.e("Failed to disconnect: ${it.message}")
                }

            if (redirectIndex == MAX_REDIRECTS - 1) {
                error("Too many redirects")
            }
            currentUrl = nextUrl
        }

        // Each hop either returns or throws, including the last one, so this line is never
        // reached.
        error("Failed to open validated download connection")
    }

    companion object {
        private const val MAX_REDIRECTS = 6
        private const val NETWORK_TIMEOUT_MILLIS = 20_000

        private val REDIRECT_STATUS_CODES =
            setOf(
                HttpURLConnection.HTTP_MOVED_PERM,
                HttpURLConnection.HTTP_MOVED_TEMP,
                HttpURLConnection.HTTP_SEE_OTHER,
                307,
                308,
            )

        /**
         * The protocol check ignores case. A null or whitespace-only host fails, because the
         * safe-call chain then does not yield true.
         */
        fun validateApkUrl(url: URL) {
            if (!url.protocol.equals("https", true)) {
                error("Only HTTPS APK URLs are allowed")
            }
            if (url.host?.trim()?.lowercase(Locale.US)?.isNotEmpty() != true) {
                error("Invalid APK URL host")
            }
            if (url.userInfo != null) {
                error("APK URL must not contain user info")
            }
        }
    }
}
