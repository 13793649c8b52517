package frames;

/**
 * Kotlin's CoroutineStackFrame under the name SafeContinuation implements. Like Kotlin's own
 * SafeContinuation, a frame of this kind has no stack trace element of its own.
 */
public interface StackFrame extends kotlin.coroutines.jvm.internal.CoroutineStackFrame {

    @Override
    default StackTraceElement getStackTraceElement() {
        return null;
    }
}
