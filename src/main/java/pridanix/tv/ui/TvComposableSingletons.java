/*
 * Holds two top-level composable lambdas, each built once around a TvContentLambda:
 * PRIMARY_CONTENT wraps the navigation host and SECONDARY_CONTENT wraps the themed content. Their
 * keys are fixed so that Compose can identify each lambda across recompositions.
 */
package pridanix.tv.ui;

public abstract class TvComposableSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl PRIMARY_CONTENT = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            1210441090,
            false,
            pridanix.tv.ui.TvContentLambda.NAV_HOST
    );

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl SECONDARY_CONTENT = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            1933277072,
            false,
            pridanix.tv.ui.TvContentLambda.SINGLETON_CONTENT
    );
}
