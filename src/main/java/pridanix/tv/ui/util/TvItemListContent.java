/*
 * Closure that replays TvUtilsKt.shimmerAnnotatedText with a captured List of items and the same
 * styling and selection values as the array variant. It keeps three int flag values, each with its
 * own role in the call.
 */
package pridanix.tv.ui.util;

import androidx.compose.ui.Modifier;

import java.util.List;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.text.TextStyle;

public final class TvItemListContent implements functions.ComposableFunction {
    public final List items;
    public final boolean selected;
    public final Modifier modifier;
    public final TextStyle colors;
    public final long backgroundColor;
    public final long contentColor;
    public final RoundedCornerShape shape;
    public final int selectedIndex;
    public final int changedFlags;
    /**
     * changedFlags2 becomes the call's changed mask after its lowest bit is set.
     */
    public final int changedFlags2;
    /**
     * changedFlags3 goes in the trailing position, where the array variant passes 0.
     */
    public final int changedFlags3;

    public TvItemListContent(List items, boolean selected, Modifier modifier, TextStyle colors, long backgroundColor, long contentColor, RoundedCornerShape shape, int selectedIndex, int changedFlags, int changedFlags2, int changedFlags3) {
        this.items = items;
        this.selected = selected;
        this.modifier = modifier;
        this.colors = colors;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.shape = shape;
        this.selectedIndex = selectedIndex;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // Example: a changedFlags2 of 6 becomes 7 before conversion, and a value that already has
        // its lowest bit set, such as 5, is unchanged.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1);
        int changedFlags1 = changedFlags;
        // changedFlags is passed as an ordinary argument, and changedFlags3 goes in the final
        // slot.
        TvUtilsKt.shimmerAnnotatedText(this.items, selected, modifier, colors, backgroundColor, contentColor, shape, selectedIndex, changedFlags1, composerImpl, updatedFlags, changedFlags3);
        return kotlin.Unit.INSTANCE;
    }
}
