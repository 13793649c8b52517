/*
 * Holds one composable lambda, built at class load, that wraps VpnLabelLambda.LABEL_CONNECT_TO_VPN
 * under a fixed group key.
 */
package pridanix.tv.ui.screens.settings.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletonsSettingsRowKt {
    public static final ComposableLambdaImpl ActionRowLambda = new ComposableLambdaImpl(719689018, false, VpnLabelLambda.LABEL_CONNECT_TO_VPN);
}
