/*
 * Lifecycle observer whose behavior is set by the kind value given at construction. Kind 0 reacts
 * only to ON_STOP, cancelling pending input events on the activity window's decor view. Any other
 * kind passes the activity, source and event to the static k_2.f.
 */
package app.activity;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle$Event;

import app.activity.k_2;

public final class ActivityLifecycleObserver implements androidx.lifecycle.q_2 {
    public final int kind;
    public final k_2 activity;

    public ActivityLifecycleObserver(k_2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void f(androidx.lifecycle.s_2 source, Lifecycle$Event event) {
        switch (kind) {
            case 0:
                if (event == Lifecycle$Event.ON_STOP) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // peekDecorView does not create a decor view, so a window whose decor was
                        // never built is skipped instead of being forced to build one.
                        View view = window.peekDecorView();
                        if (view != null) {
                            view.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            default:
                k_2.f(activity, source, event);
                return;
        }
    }
}
