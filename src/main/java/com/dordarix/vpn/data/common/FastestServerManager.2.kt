/*
 * Times an HTTPS GET to each host's /readyz path and picks the quickest host. findFastestServer
 * starts one checkServerHealth call per host at the same time on the dispatcherProvider io
 * dispatcher and waits for all of them. It then drops the hosts whose check gave null and returns
 * the host and time pair with the fewest milliseconds.
 */
package com.dordarix.vpn.data.common

import library.registry.d_2
import dispatch.DispatcherProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class FastestServerManager(private val dispatcherProvider: DispatcherProvider) {

    /**
     * Returns the wall-clock milliseconds from before the client is built until the call returns.
     * Returns null if the status is not successful or if an Exception is thrown, for example when
     * the 3-second connect or read limit runs out.
     */
    suspend fun checkServerHealth(server: String): Double? {
        try {
            val startTime = System.currentTimeMillis()
            val url = "https://$server"
            val client = OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS).readTimeout(3, TimeUnit.SECONDS).build()
            val request = Request.Builder().url("$url/readyz").build()

            // Only the status code is read after this, so the response is closed at once.
            val response: Response = withContext(dispatcherProvider.io) { client.newCall(request).execute().also { it.close() } }
            val responseTime = (System.currentTimeMillis() - startTime).toDouble()

            if (response.isSuccessful) {
                d_2.a.apply {
                    k("FastestServerManager")
                    a("Request to $server: $responseTime ms")
                }
                return responseTime
            } else {
                d_2.a.apply {
                    k("FastestServerManager")
                    a("Request to $server failed with code: ${response.code}")
                }
                return null
            }
        } catch (e: Exception) {
            d_2.a.apply {
                k("FastestServerManager")
                b("Failed to make a request to $server: ${e.message}")
            }
            return null
        }
    }

    /**
     * Returns null when the list is empty or every check fails. On a tie, minByOrNull keeps the
     * first pair in list order. For example, a at 120 ms, b null and c at 80 ms gives (c, 80.0).
     */
    suspend fun findFastestServer(servers: List<String>) = withContext(dispatcherProvider.io) {
        servers.map {
            async {
                Pair(it, checkServerHealth(it))
            }
        }.awaitAll().filter { it.second != null }.minByOrNull {
            it.second!!
        }
    }
}
