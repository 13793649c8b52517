package app.ui.style2;

import dispatch.MainDispatcherHolder;

import kotlinx.coroutines.G;
import kotlinx.coroutines.i0;

import scheduling.DefaultDispatcher;

public abstract class AppDispatchers {
    public static final i0 io;

    static {
        DefaultDispatcher defaultDispatcher = G.a;
        // io is assigned once, during class initialisation.
        io = MainDispatcherHolder.dispatcher;
    }
}
