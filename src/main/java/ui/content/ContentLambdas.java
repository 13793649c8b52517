/*
 * Creates composable lambdas at class load for five IconContentLambdas variants, each with its own
 * fixed key. The wrappers for variant 1 and for the pause icon are exposed as fields.
 */
package ui.content;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdas {
    public static final ComposableLambda firstContentLambda;
    public static final ComposableLambda secondContentLambda;

    static {
        firstContentLambda = ComposableLambdaKt.composableLambdaInstance(1554553953, false, IconContentLambdas.contentCase1);
        // secondContentLambda wraps variant 4, which draws the pause icon.
        secondContentLambda = ComposableLambdaKt.composableLambdaInstance(91476472, false, IconContentLambdas.pauseIconContent);
        ComposableLambdaKt.composableLambdaInstance(739896143, false, IconContentLambdas.contentCase3);
        ComposableLambdaKt.composableLambdaInstance(-1517018979, false, IconContentLambdas.contentCase0);
        ComposableLambdaKt.composableLambdaInstance(252787632, false, IconContentLambdas.contentCase2);
    }
}
