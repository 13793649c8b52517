package pridanix.tv.ui.screens.home.compose;

import androidx.compose.runtime.k_2;

import pridanix.tv.ui.screens.settings.components.SettingsComponentsKt;

/**
 * Variant 0 draws HomeScreenKt.SectionHeader and variant 1 draws
 * SettingsComponentsKt.SettingsHeader. The two constructors differ only in parameter order, and
 * that order alone picks the variant.
 */
public final class SectionHeaderContent implements k8.e_2 {
    public final int variant;
    public final k8.a_2 onClick;
    public final androidx.compose.ui.o_2 modifier;
    public final String title;
    public final boolean enabled;

    /**
     * The trailing changed argument is never stored, and d always passes 1 through q_2.M instead.
     */
    public SectionHeaderContent(String title, k8.a_2 onClick, androidx.compose.ui.o_2 modifier, boolean enabled, int changed) {
        variant = 0;
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    public SectionHeaderContent(String title, boolean enabled, k8.a_2 onClick, androidx.compose.ui.o_2 modifier, int changed) {
        variant = 1;
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object d(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                // The incoming changedObj is cast to Integer but its value is not used.
                k_2 compositionLocalMap = (k_2) composerObj;
                ((Integer) changedObj).getClass();
                int changed = androidx.compose.runtime.q_2.M(1);
                HomeScreenKt.SectionHeader(changed, compositionLocalMap, modifier, title, onClick, enabled);
                break;
            default:
                k_2 compositionLocalMap_1 = (k_2) composerObj;
                ((Integer) changedObj).getClass();
                int changed_1 = androidx.compose.runtime.q_2.M(1);
                SettingsComponentsKt.SettingsHeader(changed_1, compositionLocalMap_1, modifier, title, onClick, enabled);
                break;
        }
        X7.h_2 unit = X7.h_2.a;
        return unit;
    }
}
