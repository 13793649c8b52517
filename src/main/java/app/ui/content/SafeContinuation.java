/*
 * Lets a suspending call resume at most once, whether the result arrives before or after the
 * caller decides to suspend. If resumeWith comes first, result moves from UNDECIDED to the value
 * and getOrThrowResult returns it; if getOrThrowResult comes first, it moves UNDECIDED to
 * COROUTINE_SUSPENDED, and a later resumeWith moves it to RESUMED and forwards the value to
 * delegate. Every transition uses compareAndSet through RESULT_UPDATER.
 */
package app.ui.content;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import frames.StackFrame;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SafeContinuation implements Continuation, StackFrame {
    
    public final Continuation delegate;
    
   private volatile Object result;
    
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER;
   
   static {
      RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
   }    
    
   /**
    * Starts in the given state instead of UNDECIDED; with COROUTINE_SUSPENDED, for example, the
    * first resumeWith forwards straight to delegate.
    */
   public SafeContinuation(final Continuation delegate, final CoroutineSingletons initialResult) {
      super();
      this.delegate = delegate;
      this.result = initialResult;
   }
   
   public SafeContinuation(final Continuation delegate) {
      Object o = CoroutineSingletons.UNDECIDED;
      this.delegate = delegate;
      this.result = o;
   }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
    
    public final Object getOrThrowResult() {

        Object o = this.result;
        try {
            if (o == CoroutineSingletons.UNDECIDED) {
                AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
                Object o2 = CoroutineSingletons.UNDECIDED;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                do {
                    if (updater.compareAndSet(this, o2, coroutineSingletons3)) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                } while (updater.get(this) == o2);
                o = this.result;
            }
            // RESUMED means delegate already received the value, so the caller is told to suspend.
            if (o == CoroutineSingletons.RESUMED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // A stored failure is thrown rather than returned; a Result.Failure holding e that
            // arrives before this call makes it throw e.
            if (!(o instanceof Result.Failure)) {
                return o;
            }
            throw ((Result.Failure) o).exception;
        } catch (Throwable rethrow) {
           throw rethrow(rethrow);
        }
    }
    
    @Override
    public final StackFrame getCallerFrame() {

        Continuation continuation = delegate;
        return (StackFrame) ((continuation instanceof StackFrame) ? continuation : null);
    }
    
    @Override
    public final CoroutineContext getContext() {
        return delegate.getContext();
    }
    
    @Override
    public final void resumeWith(Object result) {
        while (true) {
            Object o = this.result;
            Object o2 = CoroutineSingletons.UNDECIDED;
            if (o == o2) {
                AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
                do {
                    // Early resume: the value is stored for getOrThrowResult to return, and
                    // delegate is not called.
                    if (updater.compareAndSet(this, o2, result)) {
                        return;
                    }
                } while (updater.get(this) == o2);
            }
            else {
                Object o3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (o != o3) {
                    // Any state other than UNDECIDED or COROUTINE_SUSPENDED means a second resume.
                    throw new IllegalStateException("Already resumed");
                }
                AtomicReferenceFieldUpdater updater2 = RESULT_UPDATER;
                Object o4 = CoroutineSingletons.RESUMED;
                do {
                    if (updater2.compareAndSet(this, o3, o4)) {
                        this.delegate.resumeWith(result);
                        return;
                    }
                } while (updater2.get(this) == o3);
            }
        }
    }
    
    @Override
    public final String toString() {
       return "SafeContinuation for " + this.delegate;
    }
    
}
