/*
 * Restart lambda for WelcomeContent. It captures the ten arguments of one call and its changed
 * mask, and on recomposition calls WelcomeContent again with the same values and the new Composer.
 */
package pridanix.tv.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class OutlinedFieldLambda implements kotlin.jvm.functions.Function2 {

    public OutlinedFieldLambda(String $host, boolean $connectionTimeout, Boolean $username, Modifier $modifier, boolean $isPasswordVisible, boolean $enabled, boolean $onNext, Integer $state, String $errorMessage, String $title, int $$changed) {
        this.$host = $host;
        this.$connectionTimeout = $connectionTimeout;
        this.$username = $username;
        this.$modifier = $modifier;
        this.$isPasswordVisible = $isPasswordVisible;
        this.$enabled = $enabled;
        this.$onNext = $onNext;
        this.$state = $state;
        this.$errorMessage = $errorMessage;
        this.$title = $title;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object c, Object flags) {
        Composer $composer = (Composer) c;
        // No default mask is passed, so all ten values come from the captured fields. ORing 1 into
        // the stored changed mask forces the replay to recompose, and updateChangedFlags adapts
        // the mask.
        TvComponentsKt.WelcomeContent($host, $connectionTimeout, $username, $modifier, $isPasswordVisible, $enabled, $onNext, $state, $errorMessage, $title, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    public final String $host;
    public final boolean $connectionTimeout;
    /**
     * $username and $state are boxed, so they can carry null through to WelcomeContent.
     */
    public final Boolean $username;
    public final Modifier $modifier;
    public final boolean $isPasswordVisible;
    public final boolean $enabled;
    public final boolean $onNext;
    public final Integer $state;
    public final String $errorMessage;
    public final String $title;
    public final int $$changed;
}
