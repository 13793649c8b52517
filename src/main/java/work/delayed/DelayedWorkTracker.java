/*
 * Holds a work Scheduler, a Clock, a RunnableScheduler and a map of pending entries. The map
 * starts empty, and the three collaborators are fixed at construction. TAG is built with
 * WorkManager's Logger.tagWithPrefix.
 */
package work.delayed;

import androidx.work.Clock;
import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final Clock mClock;
    public final Scheduler mScheduler;
    public final HashMap mPending = new HashMap();
    public final RunnableScheduler mRunner;

    public DelayedWorkTracker(Scheduler scheduler, Clock clock, RunnableScheduler runner) {
        this.mScheduler = scheduler;
        this.mClock = clock;
        this.mRunner = runner;
    }
}
