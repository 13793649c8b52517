/*
 * Static helper that forwards a pass-through-on-outside-touch flag to the given ActivityOptions.
 */
package activity.compat;

import android.app.ActivityOptions;

public abstract class ActivityOptionsCompat {
    public static void allowPassThroughOnTouchOutside(ActivityOptions activityOptions, boolean allow) {
        activityOptions.setAllowPassThroughOnTouchOutside(allow);
    }
}
