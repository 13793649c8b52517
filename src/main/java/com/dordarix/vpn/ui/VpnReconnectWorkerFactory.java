/*
 * Creates a new VpnReconnectWorker for each request using only the Context and WorkerParameters
 * that WorkManager supplies; it holds no dependencies or state.
 */
package com.dordarix.vpn.ui;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import workfactory.ChildWorkerFactory;

import com.dordarix.vpn.workers.worker.VpnReconnectWorker;

public final class VpnReconnectWorkerFactory implements ChildWorkerFactory {
    @Override
    public final ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        return new VpnReconnectWorker(context, workerParameters);
    }
}
