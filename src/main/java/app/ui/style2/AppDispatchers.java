/*
 * Exposes one coroutine dispatcher, set once in the static initializer to Dispatchers.getMain(),
 * the main-thread dispatcher.
 */
package app.ui.style2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class AppDispatchers {
    public static final MainCoroutineDispatcher io;

    static {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        io = Dispatchers.getMain();
    }
}
