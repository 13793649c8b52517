package ui.content;

import androidx.compose.runtime.internal.a_2;

/**
 * Holds shared wrappers around the IconContentLambdas instances; the pause icon wrapper is kept in
 * secondContentLambda.
 */
public abstract class ContentLambdas {
    public static final a_2 firstContentLambda;
    public static final a_2 secondContentLambda;

    static {
        firstContentLambda = new a_2(1554553953, IconContentLambdas.contentCase1, false);
        secondContentLambda = new a_2(91476472, IconContentLambdas.pauseIconContent, false);
        new a_2(739896143, IconContentLambdas.contentCase3, false);
        new a_2(-1517018979, IconContentLambdas.contentCase0, false);
        new a_2(252787632, IconContentLambdas.contentCase2, false);
    }
}
