/*
 * Replays a NavigationButton or SettingsSwitchItem call as a function of a Composer and flags. The
 * title, enabled flag, click callback and modifier it passes are captured when the object is
 * built.
 */
package pridanix.tv.ui.screens.home.compose;

import androidx.compose.runtime.Composer;

import pridanix.tv.ui.screens.settings.components.SettingsComponentsKt;

/**
 * Variant 0 draws HomeScreenKt.NavigationButton and variant 1 draws
 * SettingsComponentsKt.SettingsSwitchItem. The two constructors differ only in parameter order, and
 * that order alone picks the variant.
 */
public final class SectionHeaderContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final boolean enabled;

    /**
     * The argument order String, Function0, Modifier, boolean selects this constructor. For
     * example, new SectionHeaderContent(t, cb, m, true, 0) yields variant 0.
     */
    public SectionHeaderContent(String title, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, int changed) {
        variant = 0;
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    /**
     * Selected by putting the boolean second. The same four fields are filled, so invoke passes
     * identical values to either composable.
     */
    public SectionHeaderContent(String title, boolean enabled, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, int changed) {
        variant = 1;
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                androidx.compose.runtime.Composer compositionLocalMap = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).getClass();
                // The flags are built from 1 alone, the force bit, whatever changedObj holds, so
                // the callee recomposes on every restart.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                HomeScreenKt.NavigationButton(title, onClick, modifier, enabled, compositionLocalMap, changed);
                break;
            default:
                androidx.compose.runtime.Composer compositionLocalMap_1 = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed_1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsComponentsKt.SettingsSwitchItem(title, enabled, onClick, modifier, compositionLocalMap_1, changed_1);
                break;
        }
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
