package ui.content;

import androidx.compose.runtime.internal.a_2;

/**
 * Holds the single shared wrapper around the clear icon content.
 */
public abstract class ClearLambdas {
    public static final a_2 thirdContentLambda;

    static {
        thirdContentLambda = new a_2(612395878, IconContentLambdas.clearIconContent, false);
    }
}
