package pridanix.tv.ui.screens.splittunneling;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Pairs each shared content instance with a fixed integer key. barLambda wraps the classId 0
 * instance and textLambda the classId 1 instance.
 */
public abstract class SplitTunnelingLambdas {
    public static final a_2 textLambda;
    public static final a_2 barLambda;

    static {
        final SplitTunnelingContentLambda text = SplitTunnelingContentLambda.textLambda;
        textLambda = new a_2(350702168, text, false);
        final SplitTunnelingContentLambda topBar = SplitTunnelingContentLambda.topBarLambda;
        barLambda = new a_2(-767978092, topBar, false);
    }
}
