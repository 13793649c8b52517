/*
 * Creates one static composition-local provider at class load, its default supplied by a
 * SwitchProvider constructed with 16.
 */
package androidx.activity.compose;

import androidx.compose.runtime.LocalValueProvider;

import app.factory.SwitchProvider;

public abstract class DefaultFadeSpecHolder
{
    public static final LocalValueProvider spec;
    
    static {
        final SwitchProvider dispatcher = new SwitchProvider(16);
        spec = new LocalValueProvider(dispatcher);
    }
}
