package dispatch

import kotlinx.coroutines.CoroutineDispatcher

/** The coroutine dispatchers the data layer runs its work on; tests may supply their own. */
interface DispatcherProvider {
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher
    val default: CoroutineDispatcher

    /** Same dispatcher as [io]; some callers spell it this way. */
    val IO: CoroutineDispatcher get() = io
}
