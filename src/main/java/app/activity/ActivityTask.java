/*
 * Runnable with two behaviors chosen by kind: kind 0 calls the static k_2.g with the activity, and
 * any other kind invalidates the activity's options menu.
 */
package app.activity;

import app.activity.k_2;

public final class ActivityTask implements Runnable {
    public final int kind;
    public final k_2 activity;

    public ActivityTask(k_2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                k_2.g(activity);
                return;
            default:
                activity.invalidateMenu();
                return;
        }
    }
}
