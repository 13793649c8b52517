package app.ui.map;

import androidx.compose.runtime.V0_2;

import com.chuckerteam.chucker.internal.ui.transaction.i;

public abstract class PlaceholderTokens {
    public static final V0_2 primaryPlaceholder = new V0_2(new i(6));
    /**
     * secondaryPlaceholder is read during composition as a Dimensions value.
     */
    public static final V0_2 secondaryPlaceholder = new V0_2(new i(7));
}
