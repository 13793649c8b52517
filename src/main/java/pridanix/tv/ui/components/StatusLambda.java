/*
 * Restart lambda for ConnectionHeader. It captures the modifier and seven values of one call and,
 * when Compose recomposes the scope, calls ConnectionHeader again with them.
 */
package pridanix.tv.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class StatusLambda implements kotlin.jvm.functions.Function2 {

    /**
     * The $$changed argument is accepted but not stored, so the replay has no caller change mask
     * to reuse.
     */
    public StatusLambda(Modifier $modifier, boolean $application, boolean $installed, boolean $isUpdateAvailable, boolean $isInstalled, Integer $installedVersion, String $installedVersionX, String $packageName, int $$changed) {
        this.$modifier = $modifier;
        this.$application = $application;
        this.$installed = $installed;
        this.$isUpdateAvailable = $isUpdateAvailable;
        this.$isInstalled = $isInstalled;
        this.$installedVersion = $installedVersion;
        this.$installedVersionX = $installedVersionX;
        this.$packageName = $packageName;
    }

    @Override
    public final Object invoke(Object c, Object flags) {
        Composer $composer = (Composer) c;
        // The changed value is built from 1 alone, the force bit, so the replay recomposes and
        // treats no argument as known to be unchanged. No default mask is passed.
        TvComponentsKt.ConnectionHeader($modifier, $application, $installed, $isUpdateAvailable, $isInstalled, $installedVersion, $installedVersionX, $packageName, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }

    public final Modifier $modifier;
    public final boolean $application;
    public final boolean $installed;
    public final boolean $isUpdateAvailable;
    public final boolean $isInstalled;
    public final Integer $installedVersion;
    public final String $installedVersionX;
    public final String $packageName;
}
