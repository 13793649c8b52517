/*
 * Wraps clearIconContent, the IconContentLambdas variant whose default branch draws the close
 * icon, in one composable lambda created at class load.
 */
package ui.content;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ClearLambdas {
    public static final ComposableLambda thirdContentLambda;

    static {
        thirdContentLambda = ComposableLambdaKt.composableLambdaInstance(612395878, false, IconContentLambdas.clearIconContent);
    }
}
