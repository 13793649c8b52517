package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each lambda pairs a fixed integer key with one shared singleton body. lambdaThree wraps the title
 * and lambdaFour wraps the description.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaTwo;
    public static final ComposableLambda lambdaThree;
    public static final ComposableLambda lambdaFour;

    static {
        lambdaOne = ComposableLambdaKt.composableLambdaInstance(1285257691, false, ContentLambda.first);
        lambdaTwo = ComposableLambdaKt.composableLambdaInstance(1855529497, false, ContentLambda.second);
        lambdaThree = ComposableLambdaKt.composableLambdaInstance(-838637004, false, DeleteAccountTextLambda.titleLambda);
        lambdaFour = ComposableLambdaKt.composableLambdaInstance(-553501101, false, DeleteAccountTextLambda.descriptionLambda);
    }
}
