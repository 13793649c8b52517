package workfactory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/**
 * The WorkManager factory VPNApp supplies: builds a worker through the ChildWorkerFactory
 * registered under the worker's class name. For any other class it returns null, so WorkManager
 * falls back to its default (reflective) construction, which is how DelegatingWorker is built.
 */
public final class DelegatingWorkerFactory extends WorkerFactory {
    private final Map<String, ? extends Provider<? extends ChildWorkerFactory>> workerFactories;

    public DelegatingWorkerFactory(Map<String, ? extends Provider<? extends ChildWorkerFactory>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider<? extends ChildWorkerFactory> provider = workerFactories.get(workerClassName);
        if (provider == null) {
            return null;
        }
        return provider.get().createWorker(appContext, workerParameters);
    }
}
