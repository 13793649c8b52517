package ui.content;

import app.ui.function.ComposableFunction;
import app.ui.pause.SettingsComposablesKt;
import app.units.UnitValue;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.Modifier;

import com.dordarix.vpn.ui.model.PauseInterval;

/**
 * Replays one PauseIntervalOption call; only the composer changes between calls.
 */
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
        // The stored changed value is OR-ed with 1 before q_2.M, and the incoming one is not read.
        SettingsComposablesKt.PauseIntervalOption(this.interval, this.alpha, this.modifier, (Composer) composer, q_2.M(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
