/*
 * Ties a BackCallbackHost to a lifecycle. As an observer, it marks the host started on ON_START
 * and stopped on ON_STOP. On ON_DESTROY it disposes the host and calls lifecycle.b with itself.
 * close runs the same two teardown steps, so a caller can end the binding before the lifecycle is
 * destroyed.
 */
package app.activity;

import androidx.lifecycle.Lifecycle$Event;

public final class LifecycleCallbackHandle implements androidx.lifecycle.q_2, AutoCloseable {
    public final BackCallbackHost callbackHost;
    public final androidx.lifecycle.o_2 lifecycle;

    public LifecycleCallbackHandle(BackCallbackHost callbackHost, LifecycleOwnerRef owner, androidx.lifecycle.o_2 lifecycle) {
        this.callbackHost = callbackHost;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void close() {
        callbackHost.dispose();
        lifecycle.b(this);
    }

    @Override
    public final void f(androidx.lifecycle.s_2 source, Lifecycle$Event event) {
        Lifecycle$Event start = Lifecycle$Event.ON_START;
        BackCallbackHost callbackHost = this.callbackHost;
        if (event == start) {
            callbackHost.setStarted(true);
        } else if (event == Lifecycle$Event.ON_STOP) {
            callbackHost.setStarted(false);
        }
        // ON_DESTROY is checked on its own, after the start and stop branches, so teardown does
        // not depend on those branches.
        if (event == Lifecycle$Event.ON_DESTROY) {
            callbackHost.dispose();
            lifecycle.b(this);
        }
    }
}
