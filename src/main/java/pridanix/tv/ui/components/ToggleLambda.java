/*
 * Restart lambda for ConnectionSubtitle. It captures the ten arguments of one call with its
 * changed and default masks, and on recomposition calls ConnectionSubtitle again with the same
 * values and the new Composer.
 */
package pridanix.tv.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ToggleLambda implements kotlin.jvm.functions.Function2 {

    public ToggleLambda(Boolean $statusText, Modifier $modifier, boolean $statusIcon, boolean $connectButton, boolean $disconnectButton, Integer $useDefaultDrawer, String $status, String $title, String $description, boolean $settingsItem, int $$changed, int $$default) {
        this.$statusText = $statusText;
        this.$modifier = $modifier;
        this.$statusIcon = $statusIcon;
        this.$connectButton = $connectButton;
        this.$disconnectButton = $disconnectButton;
        this.$useDefaultDrawer = $useDefaultDrawer;
        this.$status = $status;
        this.$title = $title;
        this.$description = $description;
        this.$settingsItem = $settingsItem;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object c, Object flags) {
        Composer $composer = (Composer) c;
        // The incoming flags are ignored and ORing 1 into $$changed forces the replay to
        // recompose. $$default keeps the caller's choice of defaulted parameters, so those
        // parameters stay at their default values.
        TvComponentsKt.ConnectionSubtitle($statusText, $modifier, $statusIcon, $connectButton, $disconnectButton, $useDefaultDrawer, $status, $title, $description, $settingsItem, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * $statusText and $useDefaultDrawer are boxed, so they can hold null.
     */
    public final Boolean $statusText;
    public final Modifier $modifier;
    public final boolean $statusIcon;
    public final boolean $connectButton;
    public final boolean $disconnectButton;
    public final Integer $useDefaultDrawer;
    public final String $status;
    public final String $title;
    public final String $description;
    public final boolean $settingsItem;
    public final int $$changed;
    public final int $$default;
}
