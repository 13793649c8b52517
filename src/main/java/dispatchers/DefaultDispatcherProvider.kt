/*
 * The app's DispatcherProvider as a singleton; each getter returns the shared kotlinx Dispatchers,
 * and IO inherits io.
 */
package dispatchers

import dispatch.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The app's dispatchers: Dispatchers.IO, Main and Default. */
object DefaultDispatcherProvider : DispatcherProvider {
    override val io: CoroutineDispatcher get() = Dispatchers.IO
    override val main: CoroutineDispatcher get() = Dispatchers.Main
    override val default: CoroutineDispatcher get() = Dispatchers.Default
}
