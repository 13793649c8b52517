/*
 * Sends a push token taken from input data to the push repository as a background job. A missing
 * or empty token fails the job without retry. An error from the registration flow is logged and
 * turns the result into a retry; otherwise the job succeeds once the flow completes.
 */
package com.dordarix.vpn.workers.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import timber.log.Timber
import com.dordarix.vpn.domain.usecase.push_notifications.RegisterPushTokenUseCase as SendFirebaseMessagingTokenUseCase
import kotlinx.coroutines.flow.catch

/**
 * A CoroutineWorker that sends a Firebase token.
 */
class SendFirebaseTokenWorkManager(
    context: Context,
    params: WorkerParameters,
    private val sendFirebaseMessagingTokenUseCase: SendFirebaseMessagingTokenUseCase
) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val firebaseToken = inputData.getString("TokenKey")
        if (firebaseToken.isNullOrEmpty()) {
            Timber.tag("SendFirebaseTokenWorkManager")
            Timber.e("No Firebase token found in inputData")
            return Result.failure()
        }

        // Call the use case to send the token
        val result = sendFirebaseMessagingTokenUseCase.pushRepository.registerToken(firebaseToken)
        // A failed send is retried later
        var finalResult = Result.success()
        // Collecting runs the flow to completion, and catch sees only upstream errors, so
        // finalResult is set before collect returns.
        result.catch { error ->
            Timber.tag("SendFirebaseTokenWorkManager")
            Timber.e(error, "Failed to send Firebase token")
            finalResult = Result.retry()
        }.collect{}
        return finalResult
    }
}
