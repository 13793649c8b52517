package pridanix.tv.ui.screens.settings.components;

import androidx.compose.runtime.internal.a_2;

public abstract class ComposableSingletonsSettingsItemKt {
    /**
     * Single static instance, so every caller shares one lambda object.
     */
    public static final a_2 ToggleItemLambda = new a_2(-686248873, VpnLabelLambda.LABEL_EXCLUDED_APPS, false);
}
