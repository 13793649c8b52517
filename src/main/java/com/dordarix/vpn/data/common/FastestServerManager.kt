package com.dordarix.vpn.data.common

import dispatch.DispatcherProvider
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Manages server selection and health checking.
 *
 * - parallel server health checks
 * - suspending API for coroutine integration
 */
class FastestServerManager(
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * Finds the fastest responding server from the given list.
     *
     * Tests all servers in parallel.
     * Returns the first server to respond successfully.
     *
     * Cleanup:
     * - Job.cancel() on all checks once a result is known
     *
     * @param servers List of server hostnames
     * @return Fastest server hostname with its latency, or null if all fail
     */
    private suspend fun findFastestServerBlock(servers: List<String>): Pair<String, Double?>? {
        // An empty list has no candidate, so the result is null.
        if (servers.isEmpty()) return null

        // single server: direct check
        if (servers.size == 1) {
            val server = servers.first()
            // With one server there is no race, so no scope or counter is created.
            return checkServerHealth(server)?.let { latency -> server to latency }
        }

        // multiple servers: race for fastest
        val result = CompletableDeferred<Pair<String, Double?>?>()
        // Counts failed checks only, so null is reported only when every server has failed.
        val completedCount = AtomicInteger(0)
        // SupervisorJob keeps one failing check from cancelling its siblings. Cancelling the scope
        // stops all remaining checks at once.
        val scope = CoroutineScope(dispatcherProvider.io + SupervisorJob())

        val jobs = servers.map { server ->
            scope.launch {
                val latency = checkServerHealth(server)
                // complete() takes effect only once, so if two checks succeed together the first
                // to complete wins and the other changes nothing.
                if (latency != null && !result.isCompleted) {
                    result.complete(server to latency)
                    scope.cancel() // Cancel other jobs once we have a winner
                } else if (latency == null && completedCount.incrementAndGet() == servers.size) {
                    // All servers failed
                    result.complete(null)
                    scope.cancel()
                }
            }
        }

        return try {
            result.await().also {
                // Clean up all jobs
                jobs.forEach { it.cancel() }
            }
        } catch (e: CancellationException) {
            // Cancellation while waiting for a result gives null instead of being rethrown.
            null
        }
    }

    /**
     * Sends a request to [server] and measures the time until it answers.
     *
     * @return Latency in milliseconds, or null if the request fails
     */
    private suspend fun checkServerHealth(server: String): Double? {
        val client = OkHttpClient()
        val request = Request.Builder().url("https://$server").build()
        // Timing starts before the switch to the IO dispatcher, so time spent waiting for a thread
        // counts as latency.
        val startTime = System.currentTimeMillis()
        return try {
            val response = withContext(dispatcherProvider.io) {
                client.newCall(request).execute()
            }
            response.use {
                // A non-2xx response counts as a failure. For example, an answer 120 ms after the
                // start gives 120.0.
                if (it.isSuccessful) (System.currentTimeMillis() - startTime).toDouble() else null
            }
        } catch (e: IOException) {
            // Only IOException means failure here; other exceptions reach the caller.
            null
        }
    }

    /**
     * Probes all servers at once and returns the (server, ms) pair with the lowest time. Returns
     * null when the list is empty or every probe fails. On a tie the earlier server in the list
     * wins.
     */
    suspend fun findFastestServer(servers: List<String>) = withContext(dispatcherProvider.io) {
        servers.map {
            async {
                Pair(it, checkServerHealth(it))
            }
        }.awaitAll().filter { it.second != null }.minByOrNull {
            // The filter above leaves no null times here.
            it.second!!
        }
    }
}
