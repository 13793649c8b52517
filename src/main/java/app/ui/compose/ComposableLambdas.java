package app.ui.compose;

import androidx.compose.runtime.internal.a_2;

/**
 * Each a_2 pairs a fixed integer key with one shared singleton body. lambdaThree wraps the title
 * and lambdaFour wraps the description.
 */
public abstract class ComposableLambdas {
    public static final a_2 lambdaOne;
    public static final a_2 lambdaTwo;
    public static final a_2 lambdaThree;
    public static final a_2 lambdaFour;

    static {
        lambdaOne = new a_2(1285257691, ContentLambda.first, false);
        lambdaTwo = new a_2(1855529497, ContentLambda.second, false);
        lambdaThree = new a_2(-838637004, DeleteAccountTextLambda.titleLambda, false);
        lambdaFour = new a_2(-553501101, DeleteAccountTextLambda.descriptionLambda, false);
    }
}
