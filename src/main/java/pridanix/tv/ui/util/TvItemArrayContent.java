/*
 * Captured-argument closure that replays TvUtilsKt.shimmerTextArray inside a composition. The
 * constructor stores the items, selection flag, modifier, text style, two colors, shape, selected
 * index and a changed-flags value. invoke casts the composer, null-checks the incoming changed
 * argument and forwards each stored value unchanged.
 */
package pridanix.tv.ui.util;


import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.text.TextStyle;

public final class TvItemArrayContent implements functions.ComposableFunction {
    public final TvItem[] items;
    public final boolean selected;
    public final androidx.compose.ui.Modifier modifier;
    public final TextStyle colors;
    /**
     * The colors are kept as raw long values, the packed form Compose uses for Color, so they pass
     * straight through without boxing.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final RoundedCornerShape shape;
    public final int selectedIndex;
    public final int changedFlags;

    public TvItemArrayContent(TvItem[] items, boolean selected, androidx.compose.ui.Modifier modifier, TextStyle colors, long backgroundColor, long contentColor, RoundedCornerShape shape, int selectedIndex, int changedFlags, int unused) {
        this.items = items;
        this.selected = selected;
        this.modifier = modifier;
        this.colors = colors;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.shape = shape;
        this.selectedIndex = selectedIndex;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // The changed mask comes only from this fixed constant, so every replay passes the same
        // mask regardless of the incoming changed argument.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(113249281);
        TvItem[] items = this.items;
        int selectedIndex = this.selectedIndex;
        int changedFlags1 = changedFlags;
        // Every argument is captured, so the trailing default mask is 0 (no default is recomputed).
        TvUtilsKt.shimmerTextArray(items, selected, modifier, colors, backgroundColor, contentColor, shape, selectedIndex, changedFlags1, composerImpl, updatedFlags, 0);
        return kotlin.Unit.INSTANCE;
    }
}
