package com.google.zxing.datamatrix.encoder;

/**
 * Opens two package-private steps of zxing's Data Matrix high-level encoder to the app's own
 * encoder classes (MappingHelper's C40 step, TrialMapper's EDIFACT step), which live outside this
 * package: the look-ahead that picks the next encodation, and the illegal-character error.
 */
public final class DataMatrixLookAhead {
    private DataMatrixLookAhead() {
    }

    /** The encodation zxing would switch to at startpos when currentMode is active. */
    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        return HighLevelEncoder.lookAheadTest(msg, startpos, currentMode);
    }

    /** Always throws IllegalArgumentException naming c. */
    public static void illegalCharacter(char c) {
        HighLevelEncoder.illegalCharacter(c);
    }
}
