/*
 * Starts the VPN service in the foreground with the profile id, the password and a retry flag from
 * input data. It does this only while fewer than three attempts have run, and fails after that.
 */
package com.dordarix.vpn.workers.worker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import timber.log.Timber
import org.strongswan.android.logic.CharonVpnService

class VpnReconnectWorker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Missing keys become empty strings, which are still put into the extras.
        val uuidKey = inputData.getString("UUD_KEY") ?: ""
        val passwordKey = inputData.getString("PASSWORD_KEY") ?: ""
        // runAttemptCount starts at 0, so values 0 to 2 start the service and 3 or more return
        // failure.
        if (runAttemptCount < 3) {
            Timber.tag("VpnReconnectWorker")
            Timber.i("Pause timeout reached, starting VpnStateService with reconnect action...")
            context.startForegroundService(
                Intent(context, CharonVpnService::class.java).putExtras(Bundle().apply {
                    putString("_uuid", uuidKey)
                    putString("password", passwordKey)
                    putBoolean("retry", true)
                })
            )
            return Result.success()
        }
        return Result.failure()
    }
}
