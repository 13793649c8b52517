/*
 * Holds three fixed packed colors. They are built once, when the class is first initialized, by
 * passing integer literals to Compose's ColorKt.Color.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class FixedPalette {
    public static final long paletteColorOne;
    public static final long paletteColorTwo;
    public static final long paletteColorThree;

    static {
        // Remaining palette entries are built but not kept
        ColorKt.Color(4291869951L);
        ColorKt.Color(4291609308L);
        ColorKt.Color(4293900488L);
        ColorKt.Color(4284895396L);
        ColorKt.Color(4284636017L);
        ColorKt.Color(4286403168L);
        ColorKt.Color(4279899667L);
        ColorKt.Color(4294939439L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4288224027L);
        ColorKt.Color(4294929259L);
        ColorKt.Color(4278215680L);
        ColorKt.Color(4290756543L);
        ColorKt.Color(4290367197L);
        paletteColorOne = ColorKt.Color(4294177265L);
        paletteColorTwo = ColorKt.Color(4284374246L);
        // Int literals select the Int overload of ColorKt.Color, while the L-suffixed literals use
        // the Long overload. The results of these calls are dropped too.
        ColorKt.Color(1294058457);
        ColorKt.Color(872022530);
        ColorKt.Color(864681728);
        paletteColorThree = ColorKt.Color(4279703322L);
    }
}
