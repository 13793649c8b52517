package pridanix.tv.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.dordarix.vpn.ui.component.ConnectionComponentsKt;
import com.dordarix.vpn.ui.features.map.component.MapComponentsKt;
import com.dordarix.vpn.ui.model.ConnectionState;

/**
 * One class serves three composables. Each constructor fixes kind and stores its arguments in
 * shared untyped fields, and d casts them back by kind.
 */
public final class ComponentLambda implements k8.e_2 {

    public final int kind;

    /**
     * Kind 2. $number holds the icon, $primary the label, $secondary the click callback and
     * $content the modifier.
     */
    public ComponentLambda(int $icon, String $label, k8.a_2 $onClick, float $size, boolean $enabled, Modifier $modifier, int $$changed) {
        this.kind = 2;
        this.$number = $icon;
        this.$primary = $label;
        this.$secondary = $onClick;
        this.$size = $size;
        this.$enabled = $enabled;
        this.$content = $modifier;
    }

    /**
     * Kind 1. $primary holds the connection state, $secondary the modifier, and $number the
     * changed flags.
     */
    public ComponentLambda(ConnectionState $connectionState, Modifier $modifier, float $size, boolean $enabled, androidx.compose.runtime.internal.a_2 $content, int $$changed) {
        this.kind = 1;
        this.$primary = $connectionState;
        this.$secondary = $modifier;
        this.$size = $size;
        this.$enabled = $enabled;
        this.$content = $content;
        this.$number = $$changed;
    }

    /**
     * Kind 0. $primary holds the focus requester, $secondary the dismiss callback, and $number the
     * changed flags.
     */
    public ComponentLambda(boolean $enabled, FocusRequester $focusRequester, k8.a_2 $onDismiss, float $size, androidx.compose.runtime.internal.a_2 $content, int $$changed) {
        this.kind = 0;
        this.$enabled = $enabled;
        this.$primary = $focusRequester;
        this.$secondary = $onDismiss;
        this.$size = $size;
        this.$content = $content;
        this.$number = $$changed;
    }

    @Override
    public final Object d(Object c, Object flags) {
        // The casts here must match what the constructor for that kind stored, or they throw
        // ClassCastException.
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) c;
                TvComponentsKt.RightSideDrawerHost($enabled, (FocusRequester) $primary, (k8.a_2) $secondary, $size, (androidx.compose.runtime.internal.a_2) $content, $composer, RecomposeScopeImplKt.updateChangedFlags($number | 1));
                return X7.h_2.a;
            }
            case 1: {
                Composer $composer = (Composer) c;
                ConnectionComponentsKt.ConnectionStateIndicator((ConnectionState) $primary, (Modifier) $secondary, $size, $enabled, (androidx.compose.runtime.internal.a_2) $content, $composer, RecomposeScopeImplKt.updateChangedFlags($number | 1));
                return X7.h_2.a;
            }
            default: {
                Composer $composer = (Composer) c;
                // $number is the icon here, so a fixed value goes to updateChangedFlags instead of
                // captured flags.
                MapComponentsKt.ClickableIcon($number, (String) $primary, (k8.a_2) $secondary, $size, $enabled, (Modifier) $content, $composer, RecomposeScopeImplKt.updateChangedFlags(199681));
                return X7.h_2.a;
            }
        }
    }

    /** Changed flags for kinds 0 and 1, the icon argument for kind 2. */
    public final int $number;
    public final Object $primary;
    public final Object $secondary;
    public final float $size;
    public final boolean $enabled;
    public final Object $content;
}
