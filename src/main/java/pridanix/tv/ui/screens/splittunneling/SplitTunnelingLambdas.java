/*
 * Wraps the two SplitTunnelingContentLambda singletons in ComposableLambdaImpl with fixed keys and
 * tracking turned off, and holds them as shared static composable values. The top-bar body passes
 * textLambda as its content.
 */
package pridanix.tv.ui.screens.splittunneling;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SplitTunnelingLambdas {
    public static final ComposableLambdaImpl textLambda;
    public static final ComposableLambdaImpl barLambda;

    static {
        final SplitTunnelingContentLambda text = SplitTunnelingContentLambda.textLambda;
        textLambda = new ComposableLambdaImpl(350702168, false, text);
        final SplitTunnelingContentLambda topBar = SplitTunnelingContentLambda.topBarLambda;
        barLambda = new ComposableLambdaImpl(-767978092, false, topBar);
    }
}
