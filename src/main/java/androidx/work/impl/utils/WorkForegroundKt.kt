/*
 * For an expedited spec on API levels below 31, fetches the worker's foreground info and passes it
 * to the foreground updater on the main-thread executor, suspending until both futures finish.
 * Non-expedited specs return at once, and await rethrows if either future fails.
 */
package androidx.work.impl.utils

import android.content.Context
import android.os.Build
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.concurrent.futures.await
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import androidx.work.impl.utils.taskexecutor.TaskExecutor as DefaultTaskExecutor

public suspend fun workForeground(
    context: Context,
    spec: WorkSpec,
    worker: ListenableWorker,
    foregroundUpdater: ForegroundUpdater,
    taskExecutor: DefaultTaskExecutor
) {
    if (spec.expedited) {
        // On API 31 and later, expedited work returns here without any foreground call.
        if (Build.VERSION.SDK_INT >= 31) return
        withContext(taskExecutor.mainThreadExecutor.asCoroutineDispatcher()) {
            // Promote the worker to the foreground on the main thread before it runs
            val foregroundInfo = worker.getForegroundInfoAsync().await()
            foregroundUpdater.setForegroundAsync(context, worker.id, foregroundInfo).await()
        }
    }
}

@JvmField
val TAG: String = Logger.tagWithPrefix("WorkForegroundRunnable")
