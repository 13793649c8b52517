/*
 * Holds the arguments of one PauseIntervalRing call, namely the interval, an alpha, a modifier and
 * the caller's change mask, and replays that call when invoked with a composer.
 */
package ui.content;

import functions.ComposableFunction;
import app.ui.pause.SettingsComposablesKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.dordarix.vpn.ui.model.PauseInterval;

public final class PauseIntervalContent implements ComposableFunction {
    public final PauseInterval interval;
    public final float alpha;
    public final Modifier modifier;
    public final int changed;

    public PauseIntervalContent(PauseInterval interval, float alpha, Modifier modifier, int changed) {
        super();
        this.interval = interval;
        this.alpha = alpha;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SettingsComposablesKt.PauseIntervalRing(this.interval, this.alpha, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
