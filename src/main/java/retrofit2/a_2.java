/*
 * Runnable that, when run, hands its stored owner, callback and value to one of two static methods
 * of DefaultCallAdapterFactory$ExecutorCallbackCall$1, chosen by the kind number given at
 * construction.
 */
package retrofit2;

public final class a_2 implements Runnable {
    public final int c;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 t;
    public final Callback u;
    public final Object v;

    public a_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 owner, Callback callback, Object value, int kind) {
        this.c = kind;
        this.t = owner;
        this.u = callback;
        this.v = value;
    }

    @Override
    public final void run() {
        // Kind 0 delivers a response, any other kind a failure
        switch (this.c) {
            case 0:
                // The value is cast to Response for kind 0 and to Throwable otherwise, so a
                // mismatched value fails with ClassCastException.
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(this.t, this.u, (Response) this.v);
                return;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(this.t, this.u, (Throwable) this.v);
                return;
        }
    }
}
