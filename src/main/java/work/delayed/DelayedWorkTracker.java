package work.delayed;

import androidx.work.u_2;
import androidx.work.v_2;

import java.util.HashMap;

/**
 * Holds the scheduler, clock and runner it is given; mPending starts empty and is a plain,
 * unsynchronized HashMap.
 */
public final class DelayedWorkTracker {
    public static final String TAG = u_2.f("DelayedWorkTracker");
    public final androidx.compose.foundation.gestures.snapping.b_2 mClock;
    public final Scheduler mScheduler;
    public final HashMap mPending = new HashMap();
    public final v_2 mRunner;

    public DelayedWorkTracker(Scheduler scheduler, androidx.compose.foundation.gestures.snapping.b_2 clock, v_2 runner) {
        this.mScheduler = scheduler;
        this.mClock = clock;
        this.mRunner = runner;
    }
}
