/*
 * Creates all four constraint trackers eagerly at construction, each from the application context
 * and the shared task executor; the three broadcast-based trackers differ only in the integer
 * passed last.
 */
package work.tracker

import android.content.Context
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.utils.taskexecutor.TaskExecutor as a_2

/** Creates one tracker per supported constraint, each bound to the application context. */
class ConstraintTrackers(val context: Context, taskExecutor: a_2) {
    val batteryChargeTracker: ConstraintTracker<Boolean> =
        BroadcastStateTracker(context.applicationContext, taskExecutor, 0)
    /**
     * Declared with its concrete type, unlike the other three trackers.
     */
    val batteryNotLowTracker: BroadcastStateTracker =
        BroadcastStateTracker(context.applicationContext, taskExecutor, 1)
    val networkTracker: ConstraintTracker<NetworkState> =
        NetworkTracker(context.applicationContext, taskExecutor)
    val storageNotLowTracker: ConstraintTracker<Boolean> =
        BroadcastStateTracker(context.applicationContext, taskExecutor, 2)
}
