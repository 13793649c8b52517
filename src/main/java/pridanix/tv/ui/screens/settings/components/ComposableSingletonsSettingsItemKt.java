/*
 * Holds one composable lambda, built at class load, that wraps VpnLabelLambda.LABEL_EXCLUDED_APPS
 * under a fixed group key.
 */
package pridanix.tv.ui.screens.settings.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletonsSettingsItemKt {
    public static final ComposableLambdaImpl ToggleItemLambda = new ComposableLambdaImpl(-686248873, false, VpnLabelLambda.LABEL_EXCLUDED_APPS);
}
