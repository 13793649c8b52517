/*
 * Creates one static composition-local provider at class load, its default supplied by a
 * DispatchingFunction1 constructed with 12.
 */
package androidx.activity.compose;

import androidx.compose.runtime.LocalValueProvider;

import app.controls.DispatchingFunction1;

public abstract class DefaultSpecHolder
{
    public static final LocalValueProvider spec;
    
    static {
        final DispatchingFunction1 dispatcher = new DispatchingFunction1(12);
        spec = new LocalValueProvider(dispatcher);
    }
}
