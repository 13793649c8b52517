/*
 * Composable function object that, when invoked with a composer, draws one of two composables from
 * the captured title, click action and modifier: variant 0 draws a SettingsButton and any other
 * variant a ComposeSupport.SubscriptionWebView.
 */
package pridanix.tv.ui.screens.settings.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.compose3.ComposeSupport;
import functions.ActionFunction;
import functions.ComposableFunction;
import kotlin.Unit;

public final class SettingsActionContent implements ComposableFunction {
    public final int variant;
    public final String $title;
    public final ActionFunction $onClick;
    public final Modifier $modifier;

    /**
     * The fourth int argument is not stored; only the fifth selects the variant.
     */
    public SettingsActionContent(String str, ActionFunction actionFunction, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.$title = str;
        this.$onClick = actionFunction;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming changed value is unboxed and dropped, and the callee always gets 1, the
        // force bit, through updateChangedFlags.
        switch (i) {
            case 0:
                SettingsComponentsKt.SettingsButton(this.$title, (kotlin.jvm.functions.Function0) this.$onClick, this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // SubscriptionWebView takes the flags and composer first, then the modifier, title
                // and click action.
                ComposeSupport.SubscriptionWebView(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, this.$modifier, this.$title, this.$onClick);
                return Unit.INSTANCE;
        }
    }
}
