package workfactory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Builds one kind of worker; DelegatingWorker picks the factory by the delegated class name.
 */
public interface ChildWorkerFactory {
    ListenableWorker createWorker(Context context, WorkerParameters workerParameters);
}
