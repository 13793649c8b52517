/*
 * Two fixed composable bodies for the split-tunneling screen, selected by classId. Id 0 draws
 * SplitTunnelingTopBar with SplitTunnelingLambdas.textLambda as its content. Every other id, and
 * the shared instance uses 1, draws the title text. Both bodies skip work when the flags and the
 * composer allow it.
 */
package pridanix.tv.ui.screens.splittunneling;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.tv.material3.TextKt;


import kotlin.Unit;

import functions.ComposableFunction;

import app.ids.StringIds2;

import androidx.compose.ui.text.font.FontWeight;

import app.util2.UiHelpers;

public final class SplitTunnelingContentLambda implements ComposableFunction {
    /**
     * These singletons are read by the static initializer of SplitTunnelingLambdas; creating them
     * touches no other class, so the two initializers do not depend on each other in a cycle.
     */
    public static final SplitTunnelingContentLambda topBarLambda;
    public static final SplitTunnelingContentLambda textLambda;
    public final int classId;

    static {
        topBarLambda = new SplitTunnelingContentLambda(0);
        textLambda = new SplitTunnelingContentLambda(1);
    }

    public SplitTunnelingContentLambda(final int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.classId) {
            default: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                androidx.compose.runtime.Composer composerImpl;
                // Skips only when the low two flag bits are 2 and the composer is skipping; any
                // other flag value, such as 0 or 3, composes.
                if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The text is the exclude_apps_from_vpn string in opaque white at 16sp and
                    // semi-bold weight, with every other Text argument passed as given.
                    final String title = UiHelpers.getStringCompose(composer, StringIds2.exclude_apps_from_vpn);
                    final FontWeight weight = FontWeight.Companion.getSemiBold();
                    TextKt.Text(title, null, ColorKt.Color(0xFFFFFFFFL), TextUnitKt.getSp(16), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 200064, 0, 131026);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                androidx.compose.runtime.Composer composerImpl;
                if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // textLambda is read here at invoke time, not during class setup, so
                    // SplitTunnelingLambdas only needs to be initialized before the first top-bar
                    // composition; the bar also receives a fixed ARGB color.
                    ExcludedAppsTvScreenKt.SplitTunnelingTopBar((kotlin.jvm.functions.Function2) SplitTunnelingLambdas.textLambda,
                            ColorKt.Color(4279703322L), composer, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
