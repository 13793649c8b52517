package app.theme2;

import app.core.LazyHolder;

import com.chuckerteam.chucker.internal.ui.transaction.i;

public abstract class TvColorsKt {
    public static final LazyHolder colorsLazy = kotlin.a_2.a(new i(3));

    public static final TvColors getColors() {
        // Every call returns the value held by the single static holder.
        return (TvColors) colorsLazy.getValue();
    }
}
