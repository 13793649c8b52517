package app.theme;

import androidx.compose.ui.graphics.B_2;

/**
 * Only paletteColorOne, paletteColorTwo and paletteColorThree are kept. Each is assigned once,
 * when the class is first initialized, and cannot change afterwards.
 */
public abstract class FixedPalette {
    public static final long paletteColorOne;
    public static final long paletteColorTwo;
    public static final long paletteColorThree;

    static {
        // Remaining palette entries are built but not kept
        B_2.d(4291869951L);
        B_2.d(4291609308L);
        B_2.d(4293900488L);
        B_2.d(4284895396L);
        B_2.d(4284636017L);
        B_2.d(4286403168L);
        B_2.d(4279899667L);
        B_2.d(4294939439L);
        B_2.d(4294967295L);
        B_2.d(4288224027L);
        B_2.d(4294929259L);
        B_2.d(4278215680L);
        B_2.d(4290756543L);
        B_2.d(4290367197L);
        paletteColorOne = B_2.d(4294177265L);
        paletteColorTwo = B_2.d(4284374246L);
        B_2.c(1294058457);
        B_2.c(872022530);
        B_2.c(864681728);
        paletteColorThree = B_2.d(4279703322L);
    }
}
