/*
 * Supplies one TvColors, built lazily on the first getColors call and then shared.
 */
package app.theme2;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class TvColorsKt {
    public static final Lazy colorsLazy = LazyKt.lazy(TvColors::new);

    public static final TvColors getColors() {
        return (TvColors) colorsLazy.getValue();
    }
}
