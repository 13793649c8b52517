/*
 * Restart lambda that calls BackHandler again with the enabled flag, onBack action and flag bits
 * captured from the original call, returning Unit.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import functions.ActionFunction;
import functions.ComposableFunction;
import kotlin.Unit;

public final class ComposeSurfaceCallback implements ComposableFunction {
    
    public final boolean enabled;
    
    public final ActionFunction onBack;
    
    public final int changedBits;
    
    public final int defaultBits;
    
    public ComposeSurfaceCallback(final boolean enabled, final ActionFunction onBack, final int changedBits, final int defaultBits) {
       super();
        this.enabled = enabled;
        this.onBack = onBack;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
   }
    
    @Override
    public final Object invoke(Object o, final Object o2) {
        o = (Composer)o;
        ((Integer)o2).getClass();
        final int m = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        BackHandlerKt.BackHandler(this.enabled, (Function0) this.onBack, (Composer)o, m, this.defaultBits);
        return Unit.INSTANCE;
    }
    
}
