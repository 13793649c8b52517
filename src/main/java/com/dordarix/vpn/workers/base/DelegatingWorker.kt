/*
 * Routes a WorkManager job to a worker built by a factory, chosen by a class name carried in the
 * job's input data. The constructor reads that name and looks up a provider in a two-entry map
 * taken from the Hilt entry point. It then builds the real worker with the same context and
 * parameters. doWork and getForegroundInfo forward to that worker, and an unknown or missing name
 * fails at construction.
 */
package com.dordarix.vpn.workers.base

import dagger.internal.Provider as a_2
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import b4.WorkerEntryPoint
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import com.dordarix.vpn.ui.AppContainer
import com.google.common.collect.ImmutableMap
import workfactory.ChildWorkerFactory as b_2

class DelegatingWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * A missing key falls back to a string with no entry in the map, so init throws.
     */
    private val delegatedWorkerClassName: String =
        workerParams.inputData.getString("DelegatedWorkerClassName") ?: ""
    private val delegate: CoroutineWorker

    init {
        // Resolve the real worker from the factory registered under the delegated class name
        val entryPoint = EntryPointAccessors.fromApplication(context, WorkerEntryPoint::class.java) as AppContainer
        // Keys must equal the input-data string exactly, so a worker not listed here cannot be
        // reached.
        val workerFactories: Map<String, a_2<b_2>> = ImmutableMap.of(
            "com.dordarix.vpn.workers.worker.SendFirebaseTokenWorkManager", entryPoint.bindingProvider1 as a_2<b_2>,
            "com.dordarix.vpn.workers.worker.VpnReconnectWorker", entryPoint.bindingProvider14 as a_2<b_2>
        )
        // A null at any step, whether lookup, provider or factory, ends in
        // IllegalArgumentException.
        delegate = (workerFactories[delegatedWorkerClassName]?.get()
            ?.createWorker(context, workerParams) as CoroutineWorker?)
            ?: throw IllegalArgumentException("Unable to find appropriate worker for: $delegatedWorkerClassName")
    }

    override suspend fun doWork(): Result {
        Timber.tag("DelegatingWorker")
        Timber.d("Delegating to real worker: $delegatedWorkerClassName")
        // The delegate's Result comes back unchanged, so success, retry and failure are decided
        // there.
        return delegate.doWork()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return delegate.getForegroundInfo()
    }
}
