package pridanix.tv.ui.screens.settings.components;

import androidx.compose.runtime.internal.a_2;

public abstract class ComposableSingletonsSettingsRowKt {
    /**
     * Single static instance, so every caller shares one lambda object.
     */
    public static final a_2 ActionRowLambda = new a_2(719689018, VpnLabelLambda.LABEL_CONNECT_TO_VPN, false);
}
