/*
 * Holds the search icon composable as one ComposableLambdaImpl, built once around
 * SearchIconLambda.INSTANCE with a fixed key.
 */
package pridanix.tv.ui.components;

public abstract class ComponentSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl SEARCH_ICON = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            -979368188,
            false,
            SearchIconLambda.INSTANCE
    );
}
