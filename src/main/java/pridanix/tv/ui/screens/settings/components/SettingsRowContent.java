/*
 * Holds every argument of one TitledCard call and replays that call when invoked with a composer.
 * The card is composed again with the same title, description, value, selection, callback,
 * modifier and default mask.
 */
package pridanix.tv.ui.screens.settings.components;

import kotlin.Unit;

import functions.ActionFunction;
import functions.ComposableFunction;

public final class SettingsRowContent implements ComposableFunction {
    public final String $title;
    public final String $description;
    public final Boolean $value;
    public final boolean $selected;
    public final ActionFunction $onActiveChange;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $updateChangedFlags;
    public final int $$default;

    public SettingsRowContent(String title, String description, Boolean value, boolean selected,
            ActionFunction onActiveChange, androidx.compose.ui.Modifier modifier, int updateChangedFlags, int defaults) {
        this.$title = title;
        this.$description = description;
        this.$value = value;
        this.$selected = selected;
        this.$onActiveChange = onActiveChange;
        this.$modifier = modifier;
        this.$updateChangedFlags = updateChangedFlags;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).intValue();
        // OR-ing 1 into the stored changed flags sets the force bit before updateChangedFlags
        // adjusts them, and $$default is passed on unchanged so the same default arguments apply.
        SettingsComponentsKt.TitledCard(this.$title, this.$description, this.$value, this.$selected,
                (kotlin.jvm.functions.Function0) this.$onActiveChange, this.$modifier, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags | 0x1), this.$$default);
        return Unit.INSTANCE;
    }
}
