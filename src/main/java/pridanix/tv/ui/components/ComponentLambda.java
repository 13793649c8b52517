/*
 * One restart lambda class covering three composables, with kind fixed by whichever constructor
 * built it: 0 replays RightSideDrawerHost, 1 replays ConnectionStateIndicator and 2 replays
 * ClickableIcon. The fields are shared slots whose types depend on kind, so invoke casts them back
 * to what that kind's constructor stored. Changing a constructor without changing the matching
 * case throws ClassCastException.
 */
package pridanix.tv.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.dordarix.vpn.ui.features.map.component.MapComponentsKt;
import com.dordarix.vpn.ui.model.ConnectionState;

public final class ComponentLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;

    /**
     * Kind 2 stores the icon in $number, the label in $primary, the click handler in $secondary
     * and the modifier in $content. Its $$changed argument is not kept.
     */
    public ComponentLambda(int $icon, String $label, kotlin.jvm.functions.Function0 $onClick, float $size, boolean $enabled, Modifier $modifier, int $$changed) {
        this.kind = 2;
        this.$number = $icon;
        this.$primary = $label;
        this.$secondary = $onClick;
        this.$size = $size;
        this.$enabled = $enabled;
        this.$content = $modifier;
    }

    /**
     * Kind 1 stores the connection state in $primary, the modifier in $secondary, the content
     * lambda in $content and the changed mask in $number.
     */
    public ComponentLambda(ConnectionState $connectionState, Modifier $modifier, float $size, boolean $enabled, androidx.compose.runtime.internal.ComposableLambdaImpl $content, int $$changed) {
        this.kind = 1;
        this.$primary = $connectionState;
        this.$secondary = $modifier;
        this.$size = $size;
        this.$enabled = $enabled;
        this.$content = $content;
        this.$number = $$changed;
    }

    /**
     * Kind 0 stores the focus requester in $primary, the dismiss callback in $secondary, the
     * content lambda in $content and the changed mask in $number.
     */
    public ComponentLambda(boolean $enabled, FocusRequester $focusRequester, kotlin.jvm.functions.Function0 $onDismiss, float $size, androidx.compose.runtime.internal.ComposableLambdaImpl $content, int $$changed) {
        this.kind = 0;
        this.$enabled = $enabled;
        this.$primary = $focusRequester;
        this.$secondary = $onDismiss;
        this.$size = $size;
        this.$content = $content;
        this.$number = $$changed;
    }

    @Override
    public final Object invoke(Object c, Object flags) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) c;
                // Replays with the stored mask plus the force bit and a default mask of 0, so no
                // parameter falls back to its default.
                TvComponentsKt.RightSideDrawerHost($enabled, (FocusRequester) $primary, (kotlin.jvm.functions.Function0) $secondary, $size, (kotlin.jvm.functions.Function2) $content, $composer, RecomposeScopeImplKt.updateChangedFlags($number | 1), 0);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) c;
                ConnectionIndicatorBridge.ConnectionStateIndicator((ConnectionState) $primary, (Modifier) $secondary, $size, $enabled, (kotlin.jvm.functions.Function2) $content, $composer, RecomposeScopeImplKt.updateChangedFlags($number | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) c;
                // Kind 2 passes a fixed changed value instead of a stored mask.
                MapComponentsKt.ClickableIcon($number, (String) $primary, (kotlin.jvm.functions.Function0) $secondary, $size, $enabled, (Modifier) $content, $composer, RecomposeScopeImplKt.updateChangedFlags(199681));
                return kotlin.Unit.INSTANCE;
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
