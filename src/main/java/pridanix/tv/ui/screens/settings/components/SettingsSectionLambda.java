/*
 * Calls one of two row composables with the captured text, selection state, callback and modifier,
 * chosen by classId. Case 0 draws a CategoryItem for a SettingCategory with an ActionFunction
 * click. Any other id sends a String and an ActionCallback to k_2.b. Both branches always return
 * Unit.INSTANCE.
 */
package pridanix.tv.ui.screens.settings.components;

import pridanix.tv.ui.screens.settings.SettingCategory;

import kotlin.Unit;

import functions.ActionCallback;
import functions.ActionFunction;
import functions.ComposableFunction;

public final class SettingsSectionLambda implements ComposableFunction {
    /**
     * Picks the branch in invoke: 0 selects CategoryItem, and every other value selects the
     * default branch.
     */
    public final int classId;
    /**
     * Typed as Object because its runtime type depends on classId: String for the default branch
     * and SettingCategory for case 0. A mismatch throws ClassCastException when invoke runs.
     */
    public final Object $text;
    public final boolean $selected;
    /**
     * Cast per branch in the same way, to ActionCallback in the default branch and to
     * ActionFunction in case 0.
     */
    public final kotlin.Function $onActiveChange;
    public final androidx.compose.ui.Modifier $modifier;

    public SettingsSectionLambda(Object text, boolean selected, kotlin.Function onActiveChange,
            androidx.compose.ui.Modifier modifier, int flags, int classId) {
        this.classId = classId;
        this.$text = text;
        this.$selected = selected;
        this.$onActiveChange = onActiveChange;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.classId) {
            default: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).intValue();
                // Every invocation sends updateChangedFlags(1), whatever flags were given to the
                // constructor, because those flags are not kept.
                final int m = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                final ActionCallback onActiveChange = (ActionCallback) this.$onActiveChange;
                final androidx.compose.ui.Modifier modifier = this.$modifier;
                com.google.firebase.perf.util.k_2.b((String) this.$text, this.$selected, onActiveChange, modifier,
                        composer, m);
                return Unit.INSTANCE;
            }
            case 0: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).intValue();
                final int m = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                final ActionFunction onClick = (ActionFunction) this.$onActiveChange;
                final androidx.compose.ui.Modifier modifier = this.$modifier;
                SettingsComponentsKt.CategoryItem((SettingCategory) this.$text, this.$selected, (kotlin.jvm.functions.Function0) onClick, modifier,
                        composer, m);
                return Unit.INSTANCE;
            }
        }
    }
}
